/*
 * Application lifecycle callbacks that record the most recently created MainActivity in
 * MainActivityRegistry and forward every activity's pause and resume to MobclickAgent. The
 * remaining callbacks only enforce the Kotlin non-null contract on their arguments.
 */
package app.cleanup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meta.box.ui.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityAnalyticsCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only MainActivity instances are recorded, and each new one replaces the previous
        // reference; because it is weak and onActivityDestroyed does not clear it, a destroyed
        // activity can still be collected.
        if (activity instanceof MainActivity) {
            MainActivityRegistry mainActivityRegistry = MainActivityRegistry.INSTANCE;
            MainActivityRegistry.activityRef = new WeakReference<>((MainActivity) activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Pause and resume are forwarded for activities of every type, not only MainActivity, so
        // the two calls stay paired per activity.
        MobclickAgent.onPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        MobclickAgent.onResume(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
