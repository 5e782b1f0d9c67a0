package app.pay;

import interactor.TTaiInteractor;

import yn.z_2;

public final class DataRepoProvider extends yn.j_2 implements xn.a {
    public static final DataRepoProvider instance = new DataRepoProvider();

    @Override
    public Object invoke() {
        // Fails with IllegalStateException until Koin starts; afterwards resolves TTaiInteractor
        // from its container.
        dp.b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (TTaiInteractor) koin.a_4.d.a(z_2.a(TTaiInteractor.class), null, null);
    }

    public DataRepoProvider() {
        super(0);
    }
}
