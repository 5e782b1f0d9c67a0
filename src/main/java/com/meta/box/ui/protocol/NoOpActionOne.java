/*
 * A shared, stateless Function0 that does nothing and returns Unit, for places that need a
 * callback but want no action.
 */
package com.meta.box.ui.protocol;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpActionOne extends Lambda implements Function0 {
    public static final NoOpActionOne INSTANCE = new NoOpActionOne();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }

    public NoOpActionOne() {
        super(0);
    }
}
