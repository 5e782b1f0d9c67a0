/*
 * Wraps one fixed boolean as a one-argument function. Each call treats its argument as a listener
 * that takes a boolean, invokes it with the stored value and returns Unit.
 */
package com.meta.box.ui.im.chatsetting;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanDispatcher extends Lambda implements Function1 {

    public final boolean value;

    public BooleanDispatcher(boolean z) {
        super(1);
        this.value = z;
    }

    @Override  // kotlin.jvm.functions.Function1
    public Object invoke(Object listener) {
        // Passes the stored flag to the dispatched listener
        ((Function1)listener).invoke(this.value);
        return Unit.INSTANCE;
    }
}
