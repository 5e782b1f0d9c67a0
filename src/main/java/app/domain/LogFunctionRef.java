/*
 * Kotlin one-argument function object bound to a DomainInteractor that forwards each string it
 * receives to that interactor's log method.
 */
package app.domain;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LogFunctionRef extends FunctionReferenceImpl implements Function1 {

    public LogFunctionRef(Object owner) {
        super(1, owner, DomainInteractor.class, "log", "log(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        // An argument that is not a String fails this cast, and a null argument fails the check on
        // the next line.
        String str = (String) p0;
        Intrinsics.checkNotNullParameter(str, "p0");
        ((DomainInteractor) this.receiver).log(str);
        // Unit is returned because log itself returns nothing.
        return Unit.INSTANCE;
    }
}
