/*
 * Location listener for LockManager's activity path. It passes a result to the pending callback
 * and then clears it, so results that arrive while no callback is pending are dropped until the
 * next request. If the callback throws, the clearing line is not reached and pendingCallback stays
 * set.
 */
package app.lock;

import location.LocationResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LockResultClearer extends Lambda<Unit> implements Function1<LocationResult, Unit> {

    public final static LockResultClearer instance;

    public LockResultClearer() {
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
        LockResultClearer clear = new LockResultClearer();
        instance = clear;
    }
}
