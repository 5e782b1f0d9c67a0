/*
 * Location listener for LockManager's Application-context path, also called directly with the
 * EMPTY result when permission is missing. It forwards the result to the pending callback and then
 * sets it to null. Results that arrive with nothing pending are ignored, and a callback that
 * throws stays registered.
 */
package app.lock;

import location.LocationResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LockResultNotifier extends Lambda<Unit> implements Function1<LocationResult, Unit> {
    public final static LockResultNotifier instance;

    public LockResultNotifier() {
        super(1);
    }

    public final Unit invoke(LocationResult locationResult) {
        LocationResult locationResult2 = locationResult;
        Intrinsics.checkNotNullParameter(locationResult2, "it");
        Function1<? super LocationResult, Unit> function1 = LockManager.pendingCallback;
        if (function1 != null) {
            function1.invoke(locationResult2);
            Object obj = LockManager.instance;
            LockManager.pendingCallback = null;
        }
        return Unit.INSTANCE;
    }

    static {
        LockResultNotifier notifier1 = new LockResultNotifier();
        instance = notifier1;
    }
}
