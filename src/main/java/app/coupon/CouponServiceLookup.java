/*
 * Zero-argument function that serves as the lazy initializer for the pay interactor. Each invoke
 * looks up PayInteractor in Koin's root scope, with no qualifier and no parameters.
 */
package app.coupon;

import org.koin.core.Koin;

import app.interactor.PayInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CouponServiceLookup extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CouponServiceLookup INSTANCE;

    static {
        INSTANCE = new CouponServiceLookup();
    }

    public CouponServiceLookup() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Koin koin2 = org.koin.core.context.GlobalContext.INSTANCE.getOrNull();
        Koin koin = koin2;
        // Koin must be started before the lazy value is first read; otherwise this throws
        // IllegalStateException.
        if (koin2 == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return (PayInteractor) koin.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PayInteractor.class), null, null);
    }
}
