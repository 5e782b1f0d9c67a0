/*
 * Lifecycle callback that reports each created activity's starting intent through DeepLinkTracker
 * with false as the last argument. For BaseActivity subclasses it first registers an
 * ActivityIntentCallback, so intents delivered later to the same activity are reported with true.
 */
package app.analytics2;

import android.app.Activity;
import android.os.Bundle;

import app.util2.ActivityLifecycleAdapter;
import com.meta.box.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    public final DeepLinkTracker tracker;

    public ActivityLifecycleTracker(DeepLinkTracker deepLinkTracker) {
        this.tracker = deepLinkTracker;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String simpleName = activity.getClass().getSimpleName();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).observerOnNewIntentCallback(new ActivityIntentCallback(tracker, activity, simpleName));
        }
        DeepLinkTracker.reportLaunch(tracker, activity, simpleName, activity.getIntent(), false);
    }
}
