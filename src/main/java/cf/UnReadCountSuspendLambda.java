package cf;

import com.meta.box.function.im.RongImHelper;

import mn.n_2;

import rn.i_2;

import xn.p_2;

import app.interactor.ImInteractor;

@rn.e_2(c = "com.meta.box.function.im.RongImHelper$getUnReadCount$1", f = "RongImHelper.kt", l = {}, m = "invokeSuspend")
public final class UnReadCountSuspendLambda extends i_2 implements p_2 {

    public UnReadCountSuspendLambda(pn.d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public final pn.d_2 create(Object value, pn.d_2 continuation) {
        return new UnReadCountSuspendLambda(continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance and runs its body at once.
        return ((UnReadCountSuspendLambda) this.create(scope, (pn.d_2) continuation)).invokeSuspend(n_2.a);
    }

    // Only starts an unread-count fetch on the interactor. The count is not returned from this
    // body.
    @Override
    public final Object invokeSuspend(Object obj) {
        m0.f_2.r(obj);
        RongImHelper instance = RongImHelper.INSTANCE;
        ((ImInteractor) RongImHelper.infoRepository.getValue()).fetchUnReadCount();
        return n_2.a;
    }
}
