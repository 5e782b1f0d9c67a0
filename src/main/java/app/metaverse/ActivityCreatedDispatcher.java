/*
 * Forwards an activity-created event to each VirtualLifecycle in the array it was built with. It
 * is a two-argument function whose second argument must be a non-null String but is otherwise
 * ignored.
 */
package app.metaverse;

import android.app.Activity;

import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActivityCreatedDispatcher extends Lambda implements Function2 {
    public final VirtualLifecycle[] lifecycles;

    public ActivityCreatedDispatcher(VirtualLifecycle[] virtualLifecycles) {
        super(2);
        this.lifecycles = virtualLifecycles;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Activity activity = (Activity) obj;
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter((String) obj2, "<anonymous parameter 1>");
        // Listeners run in array order, so an empty array does nothing, and an exception from one
        // listener stops the listeners after it.
        for (VirtualLifecycle lifecycle : this.lifecycles) {
            lifecycle.onActivityCreated(activity);
        }
        return Unit.INSTANCE;
    }
}
