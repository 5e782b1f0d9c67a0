/*
 * Coroutine body that delivers one pay result to a callback. The result and callback are captured
 * at construction, and create copies them into a fresh instance. invoke builds that instance and
 * runs its body immediately. The body checks for a failure resume and then calls the callback with
 * the stored result, on whatever context the coroutine was launched in.
 */
package app.interactor;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.pay.PayResultEntity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.data.interactor.PayInteractor$leCoin$1$1$1", f = "PayInteractor.kt", l = {}, m = "invokeSuspend")
public final class LeCoinPayResultContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<DataResult<PayResultEntity>, Unit> callback;
    public final DataResult<PayResultEntity> result;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LeCoinPayResultContinuation(this.callback, this.result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((LeCoinPayResultContinuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure resume rethrows here, so the callback is not called in that case.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.result);
        return Unit.INSTANCE;
    }

    // The callback is only stored here; nothing runs until invokeSuspend is reached.
    public LeCoinPayResultContinuation(Function1<? super DataResult<PayResultEntity>, Unit> function1, DataResult<PayResultEntity> dataResult, Continuation<? super LeCoinPayResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<DataResult<PayResultEntity>, Unit>) (Function1) function1;
        this.result = dataResult;
    }
}
