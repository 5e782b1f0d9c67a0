package app.pay;

import interactor.TTaiInteractor;

import kotlin.jvm.internal.Reflection;

public final class DataRepoProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DataRepoProvider instance = new DataRepoProvider();

    @Override
    public Object invoke() {
        // Fails with IllegalStateException until Koin starts; afterwards resolves TTaiInteractor
        // from its container.
        org.koin.core.Koin koin = org.koin.core.context.GlobalContext.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (TTaiInteractor) koin.a_4.d.a(Reflection.a(TTaiInteractor.class), null, null);
    }

    public DataRepoProvider() {
        super(0);
    }
}
