package app.coupon;

import di.core.b_2;

import app.interactor.PayInteractor;

import yn.j_2;
import yn.z_2;

/**
 * Throws IllegalStateException unless a KoinApplication has been started, so PayInteractor can be
 * resolved only after startup.
 */
public final class CouponServiceLookup extends j_2 implements xn.a {
    public static final CouponServiceLookup INSTANCE;

    static {
        INSTANCE = new CouponServiceLookup();
    }

    public CouponServiceLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        b_2 koin2 = fp.a.b;
        b_2 koin = koin2;
        if (koin2 == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (PayInteractor) koin.a_4.d.a(z_2.a(PayInteractor.class), null, null);
    }
}
