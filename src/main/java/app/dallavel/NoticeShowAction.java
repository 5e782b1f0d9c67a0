/*
 * No-argument Kotlin function that, when invoked, passes true to the one-argument callback given
 * at construction and returns Unit.
 */
package app.dallavel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoticeShowAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Function1<Boolean, Unit> callback;

    @Override
    public Object invoke() {
        this.callback.invoke(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public NoticeShowAction(Function1<? super Boolean, Unit> function1) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.callback = (Function1<Boolean, Unit>) function1;
    }
}
