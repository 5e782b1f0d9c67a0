/*
 * Lazy initializer that fetches the FriendInteractor from Koin's root scope on each invoke,
 * without a qualifier or parameters.
 */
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
        Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // Koin must already be started when this runs; otherwise it throws IllegalStateException
        // rather than returning null.
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }

        return (FriendInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(FriendInteractor.class), null, null);
    }
}
