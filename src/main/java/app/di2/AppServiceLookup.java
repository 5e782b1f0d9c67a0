package app.di2;

import org.koin.core.Koin;

import app.interactor.FriendInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AppServiceLookup extends Lambda implements kotlin.jvm.functions.Function0 {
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
        Koin koin = org.koin.core.context.GlobalContext.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }

        FriendInteractor instance = (FriendInteractor) koin.a_4.d.a(Reflection.a(FriendInteractor.class), null, null);
        return instance;
    }
}
