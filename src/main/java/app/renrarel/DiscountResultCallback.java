/*
 * Adapts a typed callback over a pair of discount result and user balance to Kotlin's untyped
 * Function1, so it can be passed where a raw one-argument function is expected.
 */
package app.renrarel;

import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.privilege.UserBalance;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DiscountResultCallback extends Lambda implements Function1 {
    public final Function1<Pair<PaymentDiscountResult, UserBalance>, Unit> callback;

    @Override
    public Object invoke(Object p1) {
        // Casts the raw argument to a Pair and forwards it; a non-Pair argument throws
        // ClassCastException here.
        invoke((Pair) p1);
        return Unit.INSTANCE;
    }

    public void invoke(Pair<PaymentDiscountResult, UserBalance> pair) {
        this.callback.invoke(pair);
    }

    public DiscountResultCallback(Function1<? super Pair<PaymentDiscountResult, UserBalance>, Unit> function1) {
        super(1);
        this.callback = (Function1<Pair<PaymentDiscountResult, UserBalance>, Unit>) (Function1) function1;
    }
}
