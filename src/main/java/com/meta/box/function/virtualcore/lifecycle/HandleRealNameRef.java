/*
 * Wraps a RealNameLifecycle as a no-argument function: invoke casts the held receiver and calls
 * its handleRealName, so other code can run the real-name check again later.
 */
package com.meta.box.function.virtualcore.lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class HandleRealNameRef extends kotlin.jvm.internal.Lambda<Unit> implements Function0<Unit> {
    /**
     * Kept as Object, so invoke throws ClassCastException if anything other than a
     * RealNameLifecycle is passed in.
     */
    public final Object receiver;

    public HandleRealNameRef(Object receiver) {
        super(0);
        this.receiver = receiver;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ((RealNameLifecycle) this.receiver).handleRealName();
        return Unit.INSTANCE;
    }
}
