package app.pay;

import app.interactor.TTaiInteractor;

import kotlin.jvm.internal.Reflection;

/**
 * Looks the TTai interactor up in Koin's root scope on each invoke, throwing IllegalStateException
 * if Koin has not been started. Its single instance feeds the pay manager's dataRepo lazy.
 */
public final class DataRepoProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DataRepoProvider instance = new DataRepoProvider();

    @Override
    public Object invoke() {
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (TTaiInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(TTaiInteractor.class), null, null);
    }

    public DataRepoProvider() {
        super(0);
    }
}
