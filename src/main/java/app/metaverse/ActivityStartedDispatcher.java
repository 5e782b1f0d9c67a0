/*
 * Forwards an activity-started event to each VirtualLifecycle in the array it was built with, in
 * array order. It is a two-argument function whose second argument is checked for null but never
 * read.
 */
package app.metaverse;

import android.app.Activity;

import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActivityStartedDispatcher extends Lambda implements Function2 {
    public final VirtualLifecycle[] lifecycles;

    public ActivityStartedDispatcher(VirtualLifecycle[] virtualLifecycles) {
        super(2);
        this.lifecycles = virtualLifecycles;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Activity activity = (Activity) obj;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // A null second argument throws here, before any listener sees the event.
        Intrinsics.checkNotNullParameter((String) obj2, "<anonymous parameter 1>");
        VirtualLifecycle[] lifecycles = this.lifecycles;
        for (VirtualLifecycle lifecycle : lifecycles) {
            lifecycle.onActivityStarted(activity);
        }
        return Unit.INSTANCE;
    }
}
