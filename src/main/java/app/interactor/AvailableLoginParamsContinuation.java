package app.interactor;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.data.interactor.AccountInteractor", f = "AccountInteractor.kt", l = {150, 155}, m = "availableLoginParams")
public final class AvailableLoginParamsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object L$0;
    public java.lang.Object L$1;
    public Object result;
    public int label;

    public final AccountInteractor accountInteractor;

    public AvailableLoginParamsContinuation(AccountInteractor AccountInteractorVar, kotlin.coroutines.Continuation<? super AvailableLoginParamsContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.accountInteractor = AccountInteractorVar;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before calling back into postGuestLogin with this
        // same object. L$0 and L$1 hold state between those calls.
        this.label |= Integer.MIN_VALUE;
        return this.accountInteractor.postGuestLogin$app(null, this);
    }
}
