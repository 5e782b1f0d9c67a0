/*
 * Tracks how many activities sit between their started and stopped callbacks by adjusting the
 * shared counter in ActivityCounter. Each callback first requires a non-null activity, and only
 * the start and stop callbacks change any state.
 */
package app.interactor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCounterCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // A null outState throws here as well, although the bundle is never otherwise used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        // Paired with the decrement in onActivityStopped, so the count is the number of started
        // activities, e.g. A started then B started gives 2, then A stopped gives 1.
        ActivityCounter.activeCount.incrementAndGet();
    }

    @Override
    public void onActivityStopped(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        ActivityCounter.activeCount.decrementAndGet();
    }
}
