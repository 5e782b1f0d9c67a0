/*
 * Installs six activity-event dispatchers on an ActivityEventListeners object, all sharing the
 * same VirtualLifecycle array.
 */
package app.metaverse;

import app.bridge.ActivityEventListeners;

import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LifecycleRegistrar extends Lambda<Unit> implements Function1<ActivityEventListeners, Unit> {
    public final VirtualLifecycle[] lifecycles;

    public LifecycleRegistrar(VirtualLifecycle[] lifecycles) {
        super(1);
        // The array is stored by reference, so every dispatcher sees the same array and any later
        // change to its entries.
        this.lifecycles = lifecycles;
    }

    @Override
    public Unit invoke(ActivityEventListeners activityEventListeners) {
        ActivityEventListeners activityEventListeners2 = activityEventListeners;
        Intrinsics.checkNotNullParameter(activityEventListeners2, "$this$registerGameActivity");
        // Each slot gets a fresh dispatcher for one activity event: created, started, resumed,
        // paused, stopped and destroyed, in that order of slots. Any handler already in these
        // slots is replaced.
        activityEventListeners2.secondaryHandler = new ActivityCreatedDispatcher(lifecycles);
        activityEventListeners2.tertiaryHandler = new ActivityStartedDispatcher(lifecycles);
        activityEventListeners2.quaternaryHandler = new ActivityResumeDispatcher(lifecycles);
        activityEventListeners2.quinaryHandler = new ActivityPauseDispatcher(lifecycles);
        activityEventListeners2.senaryHandler = new ActivityStopDispatcher(lifecycles);
        activityEventListeners2.septenaryHandler = new ActivityDestroyDispatcher(lifecycles);
        return Unit.INSTANCE;
    }
}
