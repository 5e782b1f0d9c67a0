package share.qq;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity the latest QQ share started from; QQCallbackActivity is opened from it.
 */
public final class PurchaseCallbacks {
    public static WeakReference<Activity> activityRef;

    private PurchaseCallbacks() {
    }
}
