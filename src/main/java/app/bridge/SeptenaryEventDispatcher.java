package app.bridge;

import android.app.Activity;

import java.util.Iterator;

/**
 * Same fan-out as PrimaryEventDispatcher, for septenaryHandler. A handler that throws stops
 * delivery to the remaining sets.
 */
public final class SeptenaryEventDispatcher extends yn.Lambda implements xn.Function2<Activity, String, mn.Unit> {
    public final MetaVerseBridge manager;

    public SeptenaryEventDispatcher(MetaVerseBridge metaVerseBridge) {
        super(2);
        this.manager = metaVerseBridge;
    }

    @Override
    public mn.Unit invoke(Activity activity, String str) {
        Activity activity2 = activity;
        String str2 = str;
        yn.Intrinsics.f(activity2, "activity");
        yn.Intrinsics.f(str2, "event");
        Iterator<?> it = MetaVerseBridge.getCallbackList(this.manager).iterator();
        while (it.hasNext()) {
            ((ActivityEventListeners) it.next()).septenaryHandler.invoke(activity2, str2);
        }
        return mn.Unit.a;
    }
}
