/*
 * Fans an Activity and event pair out to the primaryHandler of every ActivityEventListeners in the
 * list that MetaVerseBridge.getCallbackList returns for the given manager.
 */
package app.bridge;

import android.app.Activity;

import java.util.Iterator;

public final class PrimaryEventDispatcher extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Activity, String, kotlin.Unit> {
    public final MetaVerseBridge manager;

    public PrimaryEventDispatcher(MetaVerseBridge metaVerseBridge) {
        super(2);
        this.manager = metaVerseBridge;
    }

    @Override
    public kotlin.Unit invoke(Activity activity, String str) {
        Activity activity2 = activity;
        String str2 = str;
        // Both arguments must be non-null; a null throws before any listener runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity2, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "event");
        // forwards the event to every registered listener set
        Iterator<?> it = MetaVerseBridge.getCallbackList(this.manager).iterator();
        // Handlers run in list order, and an exception in one stops the rest. A set whose slot was
        // never assigned runs its no-op default.
        while (it.hasNext()) {
            ((ActivityEventListeners) it.next()).primaryHandler.invoke(activity2, str2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
