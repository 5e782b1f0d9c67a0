/*
 * Zero-argument function that serves as the lazy initializer for the KeFuInteractor. Each invoke
 * resolves that type from Koin's root scope, with no qualifier and no parameters.
 */
package app.di2;

import org.koin.core.Koin;

import app.interactor.KeFuInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SecondServiceLookup extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SecondServiceLookup INSTANCE;

    static {
        INSTANCE = new SecondServiceLookup();
    }

    public SecondServiceLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Koin koin2 = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        Koin koin = koin2;
        // Throws IllegalStateException when Koin has not been started, so the holder's lazy must
        // not be read before Koin setup.
        if (koin2 == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (KeFuInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(KeFuInteractor.class), null, null);
    }
}
