package app.interactor;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.data.interactor.UserPrivilegeInteractor", f = "UserPrivilegeInteractor.kt", l = {284, 284}, m = "getUserAdPassCount")
public final class GetUserAdPassCountContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public java.lang.Object L$0;
    public Object result;
    public int label;

    public final UserPrivilegeInteractor this$0;

    public GetUserAdPassCountContinuation(UserPrivilegeInteractor userPrivilegeInteractorVar, kotlin.coroutines.Continuation<? super GetUserAdPassCountContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = userPrivilegeInteractorVar;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit of label is set before re-entering getUserAdPassCount with this object,
        // which carries L$0 and result between calls.
        return UserPrivilegeInteractor.getUserAdPassCount(this.this$0, this);
    }
}
