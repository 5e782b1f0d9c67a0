package app.ui.handlers;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.util2.ScreenUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The view helpers that screens share: visibility, clicks that ignore repeats within an
 * interval, sizes and dp. The methods that take an int mask last follow Kotlin's default
 * arguments: bit i set means the i-th argument after the view takes its default.
 */
public final class CommonUtils {
    /** Clicks closer together than this many milliseconds count as one. */
    public static final long DEFAULT_CLICK_INTERVAL = 500L;
    private static final long FADE_DURATION = 200L;

    private CommonUtils() {
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void invisible(View view) {
        view.setVisibility(View.INVISIBLE);
    }

    /** Shows the view or makes it gone; animated fades it in or out. */
    public static void setVisibleAnimated(final View view, boolean visible, boolean animated) {
        view.animate().cancel();
        if (!animated) {
            view.setAlpha(1f);
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else if (visible) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setAlpha(0f);
                view.setVisibility(View.VISIBLE);
            }
            view.animate().alpha(1f).setDuration(FADE_DURATION).start();
        } else if (view.getVisibility() == View.VISIBLE) {
            view.animate().alpha(0f).setDuration(FADE_DURATION)
                    .withEndAction(() -> {
                        view.setVisibility(View.GONE);
                        view.setAlpha(1f);
                    }).start();
        }
    }

    public static void setVisibleAnimatedDefault(View view) {
        setVisibleAnimated(view, true, false);
    }

    public static void setVisibleAnimatedDefault(View view, boolean visible) {
        setVisibleAnimated(view, visible, false);
    }

    public static void setVisibleAnimatedDefault(View view, boolean visible, boolean animated) {
        setVisibleAnimated(view, visible, animated);
    }

    public static void setVisibleAnimatedDefault(View view, boolean visible, boolean animated, int mask) {
        setVisibleAnimated(view, (mask & 1) != 0 || visible, (mask & 2) == 0 && animated);
    }

    public static void setVisibleAnimatedDefault$default(View view, boolean visible, boolean animated, int mask) {
        setVisibleAnimatedDefault(view, visible, animated, mask);
    }

    public static void setVisible(View view, boolean visible, boolean animated, int mask) {
        setVisibleAnimatedDefault(view, visible, animated, mask);
    }

    /** Runs the listener on click, skipping clicks that come within interval ms of the last one run. */
    public static void setClickListenerDefault(View view, long interval, final Function1<? super View, Unit> listener) {
        final long gap = interval > 0 ? interval : DEFAULT_CLICK_INTERVAL;
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -gap;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick < gap) {
                    return;
                }
                lastClick = now;
                listener.invoke(v);
            }
        });
    }

    /** setClickListenerDefault with the interval given, or the default one when bit 1 of mask is set. */
    public static void setOnClick(View view, int interval, Function1<? super View, Unit> listener, int mask) {
        setClickListenerDefault(view, (mask & 1) != 0 ? DEFAULT_CLICK_INTERVAL : interval, listener);
    }

    /** setClickListenerDefault whose clicks reach the listener only while enabled answers true. */
    public static void setClickListener(View view, final Function0<Boolean> enabled, final Function1<? super View, Unit> listener) {
        setClickListenerDefault(view, DEFAULT_CLICK_INTERVAL, v -> enabled.invoke() ? listener.invoke(v) : Unit.INSTANCE);
    }

    public static void setClickListenerDefault(View view, Function1<? super View, Unit> listener) {
        setClickListenerDefault(view, DEFAULT_CLICK_INTERVAL, listener);
    }

    public static void setClickListenerDefault(View view, long interval, Function1<? super View, Unit> listener, int mask) {
        setClickListenerDefault(view, (mask & 1) != 0 ? DEFAULT_CLICK_INTERVAL : interval, listener);
    }

    public static void setClickListenerDefault$default(View view, long interval, Function1<? super View, Unit> listener, int mask) {
        setClickListenerDefault(view, interval, listener, mask);
    }

    /** Item clicks of a list adapter, with the same repeat guard as setClickListenerDefault. */
    public static void setItemClickHandler(BaseQuickAdapter<?, ?> adapter, long interval,
                                           Function3<? super BaseQuickAdapter<?, ?>, ? super View, ? super Integer, Unit> handler, int mask) {
        adapter.setOnItemClickListener(new ItemClickGuard((mask & 1) != 0 ? DEFAULT_CLICK_INTERVAL : interval, handler));
    }

    public static void setItemClickHandler$default(BaseQuickAdapter<?, ?> adapter, long interval,
                                                   Function3<? super BaseQuickAdapter<?, ?>, ? super View, ? super Integer, Unit> handler, int mask) {
        setItemClickHandler(adapter, interval, handler, mask);
    }

    public static void setItemChildClickHandler(BaseQuickAdapter<?, ?> adapter, long interval,
                                                Function3<? super BaseQuickAdapter<?, ?>, ? super View, ? super Integer, Unit> handler, int mask) {
        adapter.setOnItemChildClickListener(new ItemClickGuard((mask & 1) != 0 ? DEFAULT_CLICK_INTERVAL : interval, handler));
    }

    public static void setItemChildClickHandler$default(BaseQuickAdapter<?, ?> adapter, long interval,
                                                        Function3<? super BaseQuickAdapter<?, ?>, ? super View, ? super Integer, Unit> handler, int mask) {
        setItemChildClickHandler(adapter, interval, handler, mask);
    }

    private static final class ItemClickGuard implements OnItemClickListener, OnItemChildClickListener {
        private final long gap;
        private final Function3<? super BaseQuickAdapter<?, ?>, ? super View, ? super Integer, Unit> handler;
        private long lastClick;

        ItemClickGuard(long interval, Function3<? super BaseQuickAdapter<?, ?>, ? super View, ? super Integer, Unit> handler) {
            this.gap = interval > 0 ? interval : DEFAULT_CLICK_INTERVAL;
            this.handler = handler;
            this.lastClick = -gap;
        }

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClick >= gap) {
                lastClick = now;
                handler.invoke(adapter, view, position);
            }
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            onItemClick(adapter, view, position);
        }
    }

    /** Sets the layout width and height in pixels; a view without layout params gets new ones. */
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
            return;
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        setSize(view, width, params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        setSize(view, params != null ? params.width : ViewGroup.LayoutParams.WRAP_CONTENT, height);
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtil.INSTANCE.dpToPx(context, dp);
    }

    /** The classes of first followed by those of second. */
    public static Class<?>[] concatClassArrays(Class<?>[] first, Class<?>[] second) {
        Class<?>[] all = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }
}
