/*
 * Suspend lambda that, when the coroutine runs, delivers a pair of a payment discount result and a
 * user balance to a caller's callback. create makes a new instance with the same callback and pair
 * for a new completion. invoke runs create followed by invokeSuspend with Unit, so each launch has
 * its own instance.
 */
package app.interactor;

import com.meta.box.data.model.pay.PaymentDiscountResult;
import com.meta.box.data.model.privilege.UserBalance;

import app.crash.CrashReporter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.data.interactor.PayInteractor$getLeCoinDiscount$1$3$1", f = "PayInteractor.kt", l = {}, m = "invokeSuspend")
public final class LeCoinDiscountCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be non-null, because invokeSuspend calls it without a check, unlike the coupon and
    // balance lambdas in this package.
    public final Function1<Pair<PaymentDiscountResult, UserBalance>, Unit> callback;
    public final Pair<PaymentDiscountResult, UserBalance> discountPair;

    public LeCoinDiscountCallbackContinuation(Function1<? super Pair<PaymentDiscountResult, UserBalance>, Unit> callback, Pair<PaymentDiscountResult, UserBalance> discountPair, Continuation<? super LeCoinDiscountCallbackContinuation> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<Pair<PaymentDiscountResult, UserBalance>, Unit>) (Function1) callback;
        this.discountPair = discountPair;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LeCoinDiscountCallbackContinuation(this.callback, this.discountPair, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LeCoinDiscountCallbackContinuation) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the resume value is rethrown here, so the callback runs only on a normal
        // resume.
        CrashReporter.throwOnFailure(result);
        // The pair is forwarded as captured at construction; neither of its parts is checked for
        // null here.
        this.callback.invoke(this.discountPair);
        return Unit.INSTANCE;
    }
}
