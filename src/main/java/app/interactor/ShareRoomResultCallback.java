/*
 * Coroutine body that hands the data of a game-share lookup result to a callback, then shows a
 * long toast with the result's message if the result did not succeed. create and invoke both
 * rebuild the lambda with the same captured callback, result and router for a new continuation.
 * The router supplies the Android context needed for the toast.
 */
package app.interactor;

import com.meta.biz.mgs.data.model.DataResult;
import com.meta.biz.mgs.data.model.DataResultKt;
import com.meta.biz.mgs.data.model.MgsGameShareResult;

import app.util2.ToastUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.data.interactor.QrCodeInteractor$getMgsRoomByShareId$1$1$1", f = "QrCodeInteractor.kt", l = {}, m = "invokeSuspend")
public final class ShareRoomResultCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1<MgsGameShareResult, Unit> callback;
    public final DataResult<MgsGameShareResult> result;
    public final LinkRouter linkRouter;

    public ShareRoomResultCallback(Function1<? super MgsGameShareResult, Unit> function1, final DataResult<MgsGameShareResult> dataResult, final LinkRouter linkRouter, Continuation<? super ShareRoomResultCallback> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<MgsGameShareResult, Unit>) function1;
        this.result = dataResult;
        this.linkRouter = linkRouter;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ShareRoomResultCallback(this.callback, this.result, this.linkRouter, (Continuation) completion);
    }

    @Override
    public Object invoke(final Object coroutineScope, final Object continuation) {
        // The value returned by invokeSuspend is discarded, and Unit is always returned to the
        // caller.
        ShareRoomResultCallback callback = new ShareRoomResultCallback(this.callback, this.result, this.linkRouter, (Continuation) continuation);
        callback.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        // The callback runs before the success check, so it receives the data even when the result
        // failed. The failure toast follows it.
        this.callback.invoke(DataResultKt.getData(this.result));
        if (!DataResultKt.getSucceeded(this.result)) {
            ToastUtils.showLongToast(this.linkRouter.getContext(), DataResultKt.getMessage(this.result));
        }
        return Unit.INSTANCE;
    }
}
