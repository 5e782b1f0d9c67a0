/*
 * Shows toasts from any thread by routing every display through runOnMainThread. The text variants
 * return early on null or empty text, and the resource variants do no check. showToast only
 * requires a non-null activity and uses the platform Toast rather than ToastCompat.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToastUtils {
    public static final ToastUtils INSTANCE = null;
    /**
     * Bound to the main looper when the class loads, so posted actions run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void showShortToast(Context context, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        runOnMainThread(() -> {
            me.drakeet.support.toast.ToastCompat.makeText(context, text, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
    }

    public static final void showShortResToast(final Context context, @StringRes final int resId) {
        runOnMainThread(() -> {
            ((me.drakeet.support.toast.ToastCompat) me.drakeet.support.toast.ToastCompat.makeText(context, resId, Toast.LENGTH_SHORT)).show();
            return Unit.INSTANCE;
        });
    }

    public static final void showLongToast(Context context, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        runOnMainThread(() -> {
            // The short variants pass Toast.LENGTH_SHORT.
            me.drakeet.support.toast.ToastCompat.makeText(context, text, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        });
    }

    public static final void showLongResToast(final Context context, @StringRes final int resId) {
        runOnMainThread(() -> {
            ((me.drakeet.support.toast.ToastCompat) me.drakeet.support.toast.ToastCompat.makeText(context, resId, Toast.LENGTH_LONG)).show();
            return Unit.INSTANCE;
        });
    }

    public static final void showCenteredToast(Context context, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        runOnMainThread(() -> {
            me.drakeet.support.toast.ToastCompat toast = me.drakeet.support.toast.ToastCompat.makeText(context, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return Unit.INSTANCE;
        });
    }

    public static final void showToast(final Activity activity, final String text) {
        if (activity != null) {
            runOnMainThread(() -> {
                // Unlike the other text helpers, text is not checked for null or empty here.
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        }
    }

    /** Runs the action right away on the main thread, otherwise posts it to the main looper. */
    public static final void runOnMainThread(Function0<Unit> action) {
        // On the main thread the action completes before this method returns; from any other
        // thread the call returns at once, and the toast appears once the main looper runs the
        // posted action.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            action.invoke();
        } else {
            // The method reference adapts the Kotlin function to a Runnable, discarding its Unit
            // result.
            mainHandler.post(action::invoke);
        }
    }
}
