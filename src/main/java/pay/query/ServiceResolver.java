/*
 * Supplies the PayInteractor for PollingTimer's lazy service field by looking it up in Koin's root
 * scope.
 */
package pay.query;

import org.koin.core.Koin;

import org.koin.core.context.GlobalContext;

import app.interactor.PayInteractor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceResolver extends Lambda<PayInteractor> implements Function0<PayInteractor> {
    public static final ServiceResolver INSTANCE = new ServiceResolver();

    public ServiceResolver() {
        super(0);
    }

    @Override
    public PayInteractor invoke() {
        Koin app = GlobalContext.INSTANCE.getOrNull();
        // Resolving before KoinHolder.application has been set always throws
        // IllegalStateException.
        if (app == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        } else {
            // A null qualifier and null parameters ask for the default binding of PayInteractor.
            return (PayInteractor) app.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PayInteractor.class), null, null);
        }
    }
}
