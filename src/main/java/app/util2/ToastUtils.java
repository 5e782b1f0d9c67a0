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

/**
 * Toast helpers that accept calls from any thread and show the toast on the main thread.
 */
public final class ToastUtils {
    public static final ToastUtils INSTANCE = null;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final void showShortToast(Context context, String str) {
        // Null or empty text shows nothing; the resource-id variants have no such check.
        if (str == null || str.length() == 0) {
            return;
        }
        runOnMainThread(() -> {
            me.drakeet.support.toast.ToastCompat.makeText(context, str, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
    }

    public static final void showShortResToast(final Context context, @StringRes final int resId) {
        runOnMainThread(() -> {
            ((me.drakeet.support.toast.ToastCompat) me.drakeet.support.toast.ToastCompat.makeText(context, resId, Toast.LENGTH_SHORT)).show();
            return Unit.INSTANCE;
        });
    }

    public static final void showLongToast(Context context, String str) {
        if (str == null || str.length() == 0) {
            return;
        }
        runOnMainThread(() -> {
            // Duration 1 is Toast.LENGTH_LONG; the short variants pass 0 (Toast.LENGTH_SHORT).
            me.drakeet.support.toast.ToastCompat.makeText(context, str, Toast.LENGTH_LONG).show();
            return Unit.INSTANCE;
        });
    }

    public static final void showLongResToast(final Context context, @StringRes final int resId) {
        runOnMainThread(() -> {
            ((me.drakeet.support.toast.ToastCompat) me.drakeet.support.toast.ToastCompat.makeText(context, resId, Toast.LENGTH_LONG)).show();
            return Unit.INSTANCE;
        });
    }

    public static final void showCenteredToast(Context context, String str) {
        if (str == null || str.length() == 0) {
            return;
        }
        runOnMainThread(() -> {
            me.drakeet.support.toast.ToastCompat toast = me.drakeet.support.toast.ToastCompat.makeText(context, str, Toast.LENGTH_SHORT);
            // 17 = Gravity.CENTER
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return Unit.INSTANCE;
        });
    }

    public static final void showToast(final Activity activity, final String str) {
        // A null activity is ignored, but the text is not checked here, unlike showShortToast.
        if (activity != null) {
            runOnMainThread(() -> {
                Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        }
    }

    /** Runs the action right away on the main thread, otherwise posts it to the main looper. */
    public static final void runOnMainThread(Function0<Unit> function0) {
        // On the main thread the action runs synchronously, before this method returns; from any
        // other thread it is only queued.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            function0.invoke();
        } else {
            mainHandler.post(function0::invoke);
        }
    }
}
