/*
 * Initializer for RealNameHelper's lazy controller. On first use it fetches the AccountInteractor
 * from the root scope of the globally started Koin container. It throws IllegalStateException if
 * Koin has not been started, so the lazy value must not be read before Koin is set up.
 */
package app.realname;

import app.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RealNameHelper$controllerLazy$1 extends Lambda implements Function0 {
    public static final RealNameHelper$controllerLazy$1 INSTANCE = new RealNameHelper$controllerLazy$1();

    public RealNameHelper$controllerLazy$1() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (AccountInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }
}
