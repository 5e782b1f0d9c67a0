/*
 * Forwards each game activity's pause event to every VirtualLifecycle in its array, in array
 * order, so the lifecycles see pauses in a fixed sequence.
 */
package app.metaverse;

import android.app.Activity;

import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityPauseDispatcher extends Lambda<Unit> implements Function2<Activity, String, Unit> {
    public final VirtualLifecycle[] lifecycles;

    public ActivityPauseDispatcher(VirtualLifecycle[] lifecycles) {
        super(2);
        this.lifecycles = lifecycles;
    }

    @Override
    public Unit invoke(Activity activity, String ignored) {
        dispatch(activity, ignored);
        return Unit.INSTANCE;
    }

    public final void dispatch(Activity activity, String ignored) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The second argument is unused, yet a null there still throws before any lifecycle is
        // called.
        Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 1>");
        // The array is the one the constructor stored, as it was given.
        for (VirtualLifecycle virtualLifecycle : this.lifecycles) {
            virtualLifecycle.onActivityPaused(activity);
        }
    }
}
