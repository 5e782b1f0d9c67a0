/*
 * Wraps a typed callback over a discount-result and balance pair as a plain one-argument function.
 * The pay service call in startDiscountPurchase uses it to deliver its result to
 * DiscountResultHandler. A null pair is rejected, and any other pair is forwarded as is.
 */
package app.renrarel;

import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.privilege.UserBalance;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayCallbackAdapter extends Lambda implements Function1 {
    public final Function1<Pair<PaymentDiscountResult, UserBalance>, Unit> callback;

    public PayCallbackAdapter(Function1<? super Pair<PaymentDiscountResult, UserBalance>, Unit> callback) {
        super(1);
        this.callback = (Function1<Pair<PaymentDiscountResult, UserBalance>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Pair pair;
        pair = (Pair) p1;
        // Only the pair itself must be non-null. Its first or second element may still be null
        // when it reaches the callback.
        Intrinsics.checkNotNullParameter(pair, "it");
        this.callback.invoke(pair);
        return Unit.INSTANCE;
    }
}
