package app.session;

import di.core.b_2;

import interactor.MgsInteractor;

import yn.j_2;
import yn.z_2;

public final class SessionServiceLookup extends j_2 implements xn.a {
    public static final SessionServiceLookup INSTANCE;

    static {
        INSTANCE = new SessionServiceLookup();
    }

    public SessionServiceLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException unless a KoinApplication has been started, so MgsInteractor
        // can be resolved only after startup.
        b_2 koin2 = fp.a.b;
        b_2 koin = koin2;
        if (koin2 == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        MgsInteractor instance = (MgsInteractor) koin.a_4.d.a(z_2.a(MgsInteractor.class), null, null);
        return instance;
    }
}
