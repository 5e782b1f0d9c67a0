/*
 * Suspend lambda that hands an already-fetched coupon list result to a caller's callback when the
 * coroutine runs. create builds a new instance holding the same callback and result for a new
 * completion. invoke calls create and then invokeSuspend with Unit, so each launch runs on its own
 * copy and never on the prototype.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.CouponList;

import app.crash.CrashReporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.data.interactor.PayInteractor$getCouponList$2$1", f = "PayInteractor.kt", l = {}, m = "invokeSuspend")
public final class CouponListResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null; a null callback makes the lambda do nothing but return Unit.
    public final Function1<DataResult<CouponList>, Unit> callback;
    public final DataResult<CouponList> result;

    public CouponListResultContinuation(Function1<? super DataResult<CouponList>, Unit> callback, DataResult<CouponList> result, Continuation<? super CouponListResultContinuation> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<DataResult<CouponList>, Unit>) (Function1) callback;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CouponListResultContinuation(this.callback, this.result, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((CouponListResultContinuation) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure passed in on resume, so the callback is skipped when the coroutine is
        // resumed with an exception.
        CrashReporter.throwOnFailure(value);
        Function1<DataResult<CouponList>, Unit> callback = this.callback;
        if(callback != null) {
            // The result is passed on unchanged, whether it is a success or an error; no filtering
            // happens here.
            callback.invoke(this.result);
        }

        return Unit.INSTANCE;
    }
}
