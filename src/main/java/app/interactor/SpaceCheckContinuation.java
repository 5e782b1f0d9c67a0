/*
 * Holds a suspended check call on SpaceManagementInteractor; label, the result slots and the owner
 * are kept between resumptions.
 */
package app.interactor;

@rn.e_2(c = "com.meta.box.data.interactor.SpaceManagementInteractor", f = "SpaceManagementInteractor.kt", l = {80, 86, 97, 103}, m = "check")
public final class SpaceCheckContinuation extends rn.c_2 {
    public int label;
    public Object result;
    public Object result0;
    public Object result1;
    public Object result2;
    public final SpaceManagementInteractor owner;

    public SpaceCheckContinuation(SpaceManagementInteractor spaceManagementInteractor, pn.d_2<? super SpaceCheckContinuation> continuation) {
        super((pn.d_2) continuation);
        owner = spaceManagementInteractor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit changes, so the lower bits of label survive the OR, e.g. 2 becomes
        // Integer.MIN_VALUE | 2.
        this.label |= Integer.MIN_VALUE;
        return SpaceManagementInteractor.check(owner, null, this);
    }
}
