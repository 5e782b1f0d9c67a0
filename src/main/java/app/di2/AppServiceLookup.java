package app.di2;

import di.core.b_2;

import app.interactor.FriendInteractor;

import yn.j_2;
import yn.z_2;

public final class AppServiceLookup extends j_2 implements xn.a {
    public static final AppServiceLookup INSTANCE;

    static {
        INSTANCE = new AppServiceLookup();
    }

    public AppServiceLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Throws IllegalStateException unless a KoinApplication has been started, so resolve
        // FriendInteractor only after startup.
        b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }

        FriendInteractor instance = (FriendInteractor) koin.a_4.d.a(z_2.a(FriendInteractor.class), null, null);
        return instance;
    }
}
