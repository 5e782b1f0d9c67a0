package app.interactor;

@rn.e_2(c = "com.meta.box.data.interactor.AccountInteractor", f = "AccountInteractor.kt", l = {150, 155}, m = "availableLoginParams")
public final class AvailableLoginParamsContinuation extends rn.c_2 {
    public java.lang.Object L$0;
    public java.lang.Object L$1;
    public Object result;
    public int label;

    public final AccountInteractor this$0;

    public AvailableLoginParamsContinuation(AccountInteractor AccountInteractorVar, pn.d_2<? super AvailableLoginParamsContinuation> continuation) {
        super((pn.d_2) continuation);
        this.this$0 = AccountInteractorVar;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before calling back into availableLoginParams with this
        // same object. L$0 and L$1 hold state between those calls.
        this.label |= Integer.MIN_VALUE;
        return AccountInteractor.availableLoginParams(this.this$0, null, this);
    }
}
