/*
 * Holds the suspended state of getUserAdPassCount and, when resumed, re-enters that method with
 * this same object.
 */
package app.interactor;

@rn.e_2(c = "com.meta.box.data.interactor.UserPrivilegeInteractor", f = "UserPrivilegeInteractor.kt", l = {284, 284}, m = "getUserAdPassCount")
public final class GetUserAdPassCountContinuation extends rn.c_2 {
    public java.lang.Object L$0;
    public Object result;
    public int label;

    public final UserPrivilegeInteractor this$0;

    public GetUserAdPassCountContinuation(UserPrivilegeInteractor userPrivilegeInteractorVar, pn.d_2<? super GetUserAdPassCountContinuation> continuation) {
        super((pn.d_2) continuation);
        this.this$0 = userPrivilegeInteractorVar;
    }

    @Override
    public final java.lang.Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, then re-enters with the resume
        // value left in result for getUserAdPassCount to read.
        this.label |= Integer.MIN_VALUE;
        return UserPrivilegeInteractor.getUserAdPassCount(this.this$0, this);
    }
}
