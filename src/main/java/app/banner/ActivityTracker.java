/*
 * Forwards every activity lifecycle callback to the MarketManager as an integer code: created 0,
 * started 1, resumed 2, paused 3, stopped 4, destroyed 5, save-state 6.
 */
package app.banner;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * The manager is fetched from the MarketContext singleton when the tracker is constructed, so
     * that singleton must already hold its manager before this callback object is created and
     * registered.
     */
    public MarketManager tracker = MarketContext.getInstance().getMarketManager();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        tracker.notifyLifecycle(activity, 0);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        tracker.notifyLifecycle(activity, 5);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        tracker.notifyLifecycle(activity, 3);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        tracker.notifyLifecycle(activity, 2);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        tracker.notifyLifecycle(activity, 6);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        tracker.notifyLifecycle(activity, 1);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        tracker.notifyLifecycle(activity, 4);
    }
}
