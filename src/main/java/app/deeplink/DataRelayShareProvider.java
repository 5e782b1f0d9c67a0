/*
 * Resolves the DallaVelInteractor from the global Koin root scope on demand. It backs
 * DataRelayHelper's lazy shareService, so the lookup happens on first use rather than at class
 * load.
 */
package app.deeplink;

import app.interactor.DallaVelInteractor;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DataRelayShareProvider extends Lambda<DallaVelInteractor> implements Function0<DallaVelInteractor> {
    public static final DataRelayShareProvider INSTANCE = new DataRelayShareProvider();

    public DataRelayShareProvider() {
        super(0);
    }

    @Override
    public final DallaVelInteractor invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        // A call made before Koin has started fails here with IllegalStateException instead of
        // returning null.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DallaVelInteractor) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DallaVelInteractor.class), null, null);
    }
}
