package app.cleanup;

import app.interactor.TTaiInteractor;
import xn.Function0;
import yn.Lambda;
import yn.Reflection;

public final class PandoraServiceFactory extends Lambda implements Function0 {
    public static final PandoraServiceFactory INSTANCE = new PandoraServiceFactory();

    public PandoraServiceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Koin must already be started. Otherwise this throws IllegalStateException, which
        // surfaces on the first read of the lazy holder.
        dp.b_2 koin = fp.a.b;
        if (koin != null) {
            return (TTaiInteractor) koin.a_4.d.a(Reflection.getOrCreateKotlinClass(TTaiInteractor.class), null, null);
        }
        throw new IllegalStateException("KoinApplication has not been started".toString());
    }
}
