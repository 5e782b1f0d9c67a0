/*
 * Drives the game assistant's floating overlay: a host adapter exposes two views, the draggable
 * assistant ball and a screen-record view, with sizes and positions read from this object's fields
 * and base-class getters. The ball's binding is inflated lazily from the app context. Tapping the
 * ball opens GameAssistantActivity with the current orientation, game id, game package and the
 * resumed activity's cutout mode. Lifecycle callbacks log, a pause stores its time in settings,
 * and activities whose class is in the block set report as blocked.
 */
package com.meta.box.ui.gameassistant.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.kv.SettingsStore;
import app.overlay.FloatingViewHost;
import app.ui.handlers.CommonUtils;
import app.util2.PackageUtils;
import app.util2.ScreenUtil;
import app.util4.GlUtil;

import com.meta.box.databinding.FloatingBallGameAssistantLayoutBinding;
import com.meta.box.ui.gameassistant.GameAssistantActivity;

import java.util.Set;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameAssistantFloatingBallViewLifecycle extends BaseGameScreenRecordLifecycle {
    /**
     * Lazily built ball binding; every createView(0) call reuses the same binding and root view.
     */
    private final Lazy binding$delegate;
    private final Set<String> blackSet;
    private final FloatingViewHost floatingBallAdapter;
    /**
     * Ball's y position; reset to minTopY whenever the ball view is created, and read back through
     * getViewY(0).
     */
    int lpY;
    private final Application metaApp;
    /**
     * Top limit for the ball in pixels; the 30 here is replaced by 30dp converted in the
     * constructor.
     */
    int minTopY = 30;

    /**
     * Inflates the ball layout with the app context's inflater, and fails if inflate returns null.
     */
    private final class FloatingBallBindingFactory extends Lambda<FloatingBallGameAssistantLayoutBinding> implements Function0<FloatingBallGameAssistantLayoutBinding> {
        public FloatingBallBindingFactory() {
            super(0);
        }

        @Override
        public final FloatingBallGameAssistantLayoutBinding invoke() {
            FloatingBallGameAssistantLayoutBinding inflate = FloatingBallGameAssistantLayoutBinding.inflate(LayoutInflater.from(GameAssistantFloatingBallViewLifecycle.this.metaApp));
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(metaApp))");
            return inflate;
        }
    }

    public GameAssistantFloatingBallViewLifecycle(Application virtualApp, Application metaApp) {
        super(virtualApp, metaApp);
        Intrinsics.checkNotNullParameter(virtualApp, "virtualApp");
        Intrinsics.checkNotNullParameter(metaApp, "metaApp");
        this.metaApp = metaApp;
        this.binding$delegate = PackageUtils.createLazy(new FloatingBallBindingFactory());
        // Activities with this exact class name are reported as blocked by blackActivity.
        this.blackSet = GlUtil.setOf("com.bytedance.sdk.openadsdk.activity.TTDelegateActivity");
        // 30dp in pixels
        DisplayMetrics displayMetrics = metaApp.getResources().getDisplayMetrics();
        Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
        // Rounds to the nearest pixel: at density 2.75, 30 × 2.75 + 0.5 = 83, so minTopY is 83.
        this.minTopY = (int) ((displayMetrics.density * 30.0f) + 0.5f);
        // Index 0 is the ball and any other index is the record view; getCount reports two views.
        this.floatingBallAdapter = new FloatingViewHost() {
            @Override
            public View createView(int index) {
                View root;
                if (index == 0) {
                    GameAssistantFloatingBallViewLifecycle lifecycle = GameAssistantFloatingBallViewLifecycle.this;
                    // Each creation puts the ball back at the top limit and attaches a touch
                    // listener that holds this lifecycle.
                    lifecycle.lpY = lifecycle.minTopY;
                    lifecycle.getBinding().getRoot().setOnTouchListener(new GameAssistantFloatingBallTouchListener(lifecycle));
                    root = lifecycle.getBinding().getRoot();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                } else {
                    root = GameAssistantFloatingBallViewLifecycle.this.createRecordView();
                }
                return root;
            }

            @Override
            public int getViewHeight(int index) {
                // the ball wraps its content (-2)
                return index == 0 ? -2 : GameAssistantFloatingBallViewLifecycle.this.getRootHeight();
            }

            @Override
            public int getViewX(int index) {
                // The ball sits at x 0; the record view's x comes from the base class.
                return index == 0 ? 0 : GameAssistantFloatingBallViewLifecycle.this.getRecordViewX();
            }

            @Override
            public int getViewY(int index) {
                return index == 0 ? GameAssistantFloatingBallViewLifecycle.this.lpY
                        : GameAssistantFloatingBallViewLifecycle.this.getLpYRecord();
            }

            @Override
            public int getCount() {
                return 2;
            }
        };
    }

    private final FloatingBallGameAssistantLayoutBinding getBinding() {
        return (FloatingBallGameAssistantLayoutBinding) this.binding$delegate.getValue();
    }

    /**
     * Returns the resumed activity's cutout mode from its window layout params; 0 when those
     * params are not WindowManager.LayoutParams; and -1 below API 28 or when there is no resumed
     * activity, window or decor view.
     */
    private final int getCurrentActivityDisplayCutMode() {
        WindowManager.LayoutParams layoutParams;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Activity curResumedActivity = getCurResumedActivity();
            if (curResumedActivity != null) {
                Window window = curResumedActivity.getWindow();
                if (window != null) {
                    View view = window.getDecorView();
                    if (view != null) {
                        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                        if (layoutParams2 instanceof WindowManager.LayoutParams) {
                            layoutParams = (WindowManager.LayoutParams) layoutParams2;
                        } else {
                            layoutParams = null;
                        }
                        if (layoutParams != null) {
                            return layoutParams.layoutInDisplayCutoutMode;
                        }
                        return 0;
                    }
                }
            }
        }
        return -1;
    }

    private final boolean isLandscape() {
        int width;
        int height;
        // falls back to the display size when the real screen size is unavailable
        int[] screenSize = ScreenUtil.getScreenSize(this.metaApp);
        Integer widthValue = screenSize != null ? ArraysKt.getOrNull(screenSize, 0) : null;
        if (widthValue != null) {
            width = widthValue.intValue();
        } else {
            width = ScreenUtil.getScreenWidth(this.metaApp);
        }
        Integer heightValue = screenSize != null ? ArraysKt.getOrNull(screenSize, 1) : null;
        if (heightValue != null) {
            height = heightValue.intValue();
        } else {
            height = ScreenUtil.getScreenHeight(this.metaApp);
        }
        // Landscape means strictly wider than tall: 2400 × 1080 gives true, and a square screen
        // gives false.
        return height < width;
    }

    final void onClickFloatingBall() {
        // Launches from the app context, which is why the launcher adds FLAG_ACTIVITY_NEW_TASK.
        GameAssistantActivity.Companion.startActivity(this.metaApp, isLandscape(), getMGameId(), getVirtualApp().getPackageName(), getCurrentActivityDisplayCutMode());
    }

    @Override
    public boolean blackActivity(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Matches the exact class name only, so subclasses are not blocked.
        return this.blackSet.contains(activity.getClass().getName());
    }

    @Override
    public FloatingViewHost getFloatingBallAdapter() {
        return this.floatingBallAdapter;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityPaused(activity);
        timber.log.Timber.Forest.d("game onActivityPaused " + activity, new Object[0]);
        SettingsStore settingsStore = getMetaKV().getSettingsStore();
        long currentTimeMillis = System.currentTimeMillis();
        // Records the wall-clock time of each activity pause reported here in the settings store.
        settingsStore.lastPlayGameActivityPausedTimestamp.setValue(settingsStore, SettingsStore.$$delegatedProperties[4], Long.valueOf(currentTimeMillis));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        timber.log.Timber.Forest.d("game onActivityResumed " + activity, new Object[0]);
        super.onActivityResumed(activity);
    }

    @Override
    public boolean needCheckViewVisible() {
        return true;
    }

    /**
     * Shows the ball by sizing its motion layout to a 33dp square, and hides it by shrinking it to
     * 0 × 0 rather than removing it.
     */
    @Override
    public void showFloatingBall(boolean show) {
        if (show) {
            MotionLayout motionLayout = getBinding().motionLayout;
            Intrinsics.checkNotNullExpressionValue(motionLayout, "binding.motionLayout");
            Context context = this.metaApp;
            Intrinsics.checkNotNullParameter(context, "context");
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics, "context.resources.displayMetrics");
            // At density 3, 33 × 3 + 0.5 = 99.5, truncated to 99 pixels.
            int width = (int) ((displayMetrics.density * 33.0f) + 0.5f);
            Context context2 = this.metaApp;
            Intrinsics.checkNotNullParameter(context2, "context");
            DisplayMetrics displayMetrics2 = context2.getResources().getDisplayMetrics();
            Intrinsics.checkNotNullExpressionValue(displayMetrics2, "context.resources.displayMetrics");
            CommonUtils.setSize(motionLayout, width, (int) ((displayMetrics2.density * 33.0f) + 0.5f));
            return;
        }
        MotionLayout motionLayout2 = getBinding().motionLayout;
        Intrinsics.checkNotNullExpressionValue(motionLayout2, "binding.motionLayout");
        CommonUtils.setSize(motionLayout2, 0, 0);
    }
}
