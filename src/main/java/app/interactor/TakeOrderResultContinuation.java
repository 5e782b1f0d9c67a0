/*
 * Suspend lambda that, when the coroutine runs, hands an already-obtained take-order result to a
 * caller's callback. create builds a new instance with the same callback and result for a new
 * completion. invoke runs create and then invokeSuspend with Unit, so every launch uses a fresh
 * copy.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.TakeOrderResult;

import app.crash.CrashReporter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.data.interactor.PayInteractor$quameTiaOrder$1$1$1", f = "PayInteractor.kt", l = {}, m = "invokeSuspend")
public final class TakeOrderResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Must be non-null: invokeSuspend calls it without a null check.
    public final Function1<DataResult<TakeOrderResult>, Unit> callback;
    public final DataResult<TakeOrderResult> result;

    public TakeOrderResultContinuation(Function1<? super DataResult<TakeOrderResult>, Unit> callback, DataResult<TakeOrderResult> result, Continuation<? super TakeOrderResultContinuation> completion) {
        super(2, (Continuation) completion);
        this.callback = (Function1<DataResult<TakeOrderResult>, Unit>) (Function1) callback;
        this.result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TakeOrderResultContinuation(this.callback, this.result, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((TakeOrderResultContinuation) (Continuation) this.create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure carried by the resume value, so the callback runs only when the
        // coroutine resumes normally.
        CrashReporter.throwOnFailure(value);
        // Passes the result on as is, whether the order succeeded or failed; the callback must
        // check it.
        this.callback.invoke(this.result);
        return Unit.INSTANCE;
    }
}
