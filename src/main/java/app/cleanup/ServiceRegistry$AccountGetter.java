/*
 * Resolves the AccountInteractor from the Koin root scope for ServiceRegistry's appService lazy,
 * and throws IllegalStateException if Koin has not been started when that lazy is first read.
 */
package app.cleanup;

import app.interactor.AccountInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public final class ServiceRegistry$AccountGetter extends Lambda implements Function0 {
    public static final ServiceRegistry$AccountGetter INSTANCE = new ServiceRegistry$AccountGetter();

    @Override
    public Object invoke() {
        Koin koinApplication = GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        // Looked up without a qualifier or parameters, so the root scope's unqualified
        // AccountInteractor definition is returned.
        return (AccountInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
    }

    public ServiceRegistry$AccountGetter() {
        super(0);
    }
}
