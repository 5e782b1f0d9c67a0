/*
 * Callback registered with a BaseActivity that reports each new intent it receives as a launch
 * through DeepLinkTracker, passing true as the final argument, with the activity and class name
 * captured at construction.
 */
package app.analytics2;

import android.app.Activity;
import android.content.Intent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityIntentCallback extends Lambda implements Function1 {
    public final Activity activity;
    public final DeepLinkTracker tracker;
    public final String simpleName;

    @Override
    public Object invoke(Object obj) {
        Intent intent = (Intent) obj;
        DeepLinkTracker.reportLaunch(tracker, activity, simpleName, intent, true);
        return kotlin.Unit.INSTANCE;
    }

    public ActivityIntentCallback(DeepLinkTracker deepLinkTracker, Activity activity, String simpleName) {
        super(1);
        this.tracker = deepLinkTracker;
        this.activity = activity;
        this.simpleName = simpleName;
    }
}
