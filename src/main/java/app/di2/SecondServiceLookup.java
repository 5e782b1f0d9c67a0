package app.di2;

import di.core.b_2;

import app.interactor.KeFuInteractor;

import yn.j_2;
import yn.z_2;

public final class SecondServiceLookup extends j_2 implements xn.a {
    public static final SecondServiceLookup INSTANCE;

    static {
        INSTANCE = new SecondServiceLookup();
    }

    public SecondServiceLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException unless a KoinApplication has been started, so resolve
        // KeFuInteractor only after startup.
        b_2 koin2 = fp.a.b;
        b_2 koin = koin2;
        if (koin2 == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (KeFuInteractor) koin.a_4.d.a(z_2.a(KeFuInteractor.class), null, null);
    }
}
