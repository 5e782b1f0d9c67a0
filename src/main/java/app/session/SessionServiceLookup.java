/*
 * Zero-argument function that serves as the lazy initializer for the MgsInteractor. Each invoke
 * resolves that type from Koin's root scope, with no qualifier and no parameters.
 */
package app.session;

import org.koin.core.Koin;

import app.interactor.MgsInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SessionServiceLookup extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SessionServiceLookup INSTANCE;

    static {
        INSTANCE = new SessionServiceLookup();
    }

    public SessionServiceLookup() {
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
        return (MgsInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(MgsInteractor.class), null, null);
    }
}
