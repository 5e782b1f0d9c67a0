package app.mgs.expand;

import com.meta.biz.mgs.data.model.DataResult;
import com.meta.biz.mgs.data.model.DataResultKt;
import com.meta.biz.mgs.data.model.MgsGameShareResult;

/**
 * Coroutine body that passes a share result's data and text to a callback.
 */
@rn.e_2(c = "com.meta.box.ui.mgs.expand.MgsExpandPresenter$createMgsShareInfo$1$1$1", f = "MgsExpandPresenter.kt", l = {}, m = "invokeSuspend")
public final class ShareInfoSuspendFunction extends rn.i_2 implements xn.p_2 {
    public final xn.p_2<MgsGameShareResult, String, mn.n_2> $callback;
    public final DataResult<MgsGameShareResult> $result;
    public final String $shareText;

    public ShareInfoSuspendFunction(xn.p_2<? super MgsGameShareResult, ? super String, mn.n_2> function2, DataResult<MgsGameShareResult> dataResult, String str, pn.d_2<? super ShareInfoSuspendFunction> continuation) {
        super(2, (pn.d_2) continuation);
        this.$callback = (xn.p_2<MgsGameShareResult, String, mn.n_2>) function2;
        this.$result = dataResult;
        this.$shareText = str;
    }

    @Override
    public final pn.d_2<mn.n_2> create(Object obj, pn.d_2<?> continuation) {
        // Each call makes a fresh copy with the same callback, result and text, so a run never
        // changes this instance's fields.
        return (pn.d_2<mn.n_2>) (pn.d_2) new ShareInfoSuspendFunction(this.$callback, this.$result, this.$shareText, (pn.d_2) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ShareInfoSuspendFunction) create(coroutineScope, (pn.d_2) continuation)).invokeSuspend(mn.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0.f_2.r(obj);
        // The callback is invoked once per run, with getData() of the stored result and the share
        // text.
        this.$callback.invoke(DataResultKt.getData(this.$result), this.$shareText);
        return mn.n_2.a;
    }
}
