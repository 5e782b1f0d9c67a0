package app.pay;

import app.interactor.PayInteractor;

import yn.z_2;

public final class PayToggleRepoProvider extends yn.j_2 implements xn.a {
    public static final PayToggleRepoProvider instance = new PayToggleRepoProvider();

    @Override
    public Object invoke() {
        // PayInteractor comes from the global Koin context, which must exist; a missing one throws
        // IllegalStateException here.
        dp.b_2 koin = fp.a.b;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        return (PayInteractor) koin.a_4.d.a(z_2.a(PayInteractor.class), null, null);
    }

    public PayToggleRepoProvider() {
        super(0);
    }
}
