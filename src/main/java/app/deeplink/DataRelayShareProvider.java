package app.deeplink;

import app.interactor.DallaVelManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DataRelayShareProvider extends Lambda<DallaVelManager> implements Function0<DallaVelManager> {
    public static final DataRelayShareProvider INSTANCE = new DataRelayShareProvider();

    public DataRelayShareProvider() {
        super(0);
    }

    @Override
    public final DallaVelManager invoke() {
        org.koin.core.Koin koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (DallaVelManager) koinApplication.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(DallaVelManager.class), null, null);
    }
}
