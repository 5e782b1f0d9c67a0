package app.interactor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.meta.box.data.interactor.AutoRefundInteractor", f = "AutoRefundInteractor.kt", l = {61, 61}, m = "getRefundEntry")
public final class RefundEntryContinuation extends ContinuationImpl {
    public Object entry;
    public int label;
    public Object result;
    public final SessionManager interactor;

    public RefundEntryContinuation(SessionManager interactor, Continuation<? super RefundEntryContinuation> completion) {
        super((Continuation) completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering syncSession with this same object,
        // which then reads the stored result.
        this.label |= 0x80000000;
        return this.interactor.syncSession$app(this);
    }
}
