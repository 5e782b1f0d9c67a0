package app.domain;

import mn.Unit;

import xn.Function1;

import yn.Intrinsics;
import yn.h_2;

public final class LogFunctionRef extends h_2 implements Function1 {

    public LogFunctionRef(Object owner) {
        super(1, owner, DomainInteractor.class, "log", "log(Ljava/lang/String;)V", 0);
    }

    /**
     * Passes one String to DomainInteractor.log and always returns Unit.a. The receiver must be a
     * DomainInteractor, because invoke casts it to one.
     */
    @Override
    public Object invoke(Object p0) {
        String str = (String) p0;
        Intrinsics.f(str, "p0");
        ((DomainInteractor) this.receiver).log(str);
        return Unit.a;
    }
}
