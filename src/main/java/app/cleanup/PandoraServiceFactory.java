/*
 * Supplier that fetches TTaiInteractor from Koin's root scope, used as the initializer of
 * PandoraServiceHolder.service.
 */
package app.cleanup;

import app.interactor.TTaiInteractor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PandoraServiceFactory extends Lambda implements Function0 {
    public static final PandoraServiceFactory INSTANCE = new PandoraServiceFactory();

    public PandoraServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Before Koin is started, getOrNull yields null and this throws instead of returning null;
        // a Kotlin lazy whose initializer throws stays uninitialized, so a later access tries
        // again.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin != null) {
            return (TTaiInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TTaiInteractor.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
