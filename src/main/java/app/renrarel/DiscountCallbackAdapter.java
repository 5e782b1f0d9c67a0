/*
 * Adapts a typed callback, which takes a pair of discount result and user balance, into the
 * untyped one-argument function form. A null pair is rejected before the pair is forwarded
 * unchanged. The constructor's unchecked cast drops the wildcard so the stored callback can be
 * invoked directly.
 */
package app.renrarel;

import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.privilege.UserBalance;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountCallbackAdapter extends Lambda implements Function1 {
    public final Function1<Pair<PaymentDiscountResult, UserBalance>, Unit> callback;

    public DiscountCallbackAdapter(Function1<? super Pair<PaymentDiscountResult, UserBalance>, Unit> callback) {
        super(1);
        this.callback = (Function1<Pair<PaymentDiscountResult, UserBalance>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invoke(Object p1) {
        Pair pair;
        pair = (Pair) p1;
        // A null pair throws here, before the callback runs. Null elements inside the pair are
        // passed through for the callback to handle.
        Intrinsics.checkNotNullParameter(pair, "it");
        this.callback.invoke(pair);
        return Unit.INSTANCE;
    }
}
