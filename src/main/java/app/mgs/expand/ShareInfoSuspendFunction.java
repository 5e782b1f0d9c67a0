/*
 * Coroutine block that delivers a share result to a callback. It captures the callback, a
 * DataResult of MgsGameShareResult and a share text, and when run passes the result's data and the
 * text to the callback. create builds a fresh copy bound to a new continuation, and invoke runs
 * that copy's invokeSuspend at once.
 */
package app.mgs.expand;

import com.meta.biz.mgs.data.model.DataResult;
import com.meta.biz.mgs.data.model.DataResultKt;
import com.meta.biz.mgs.data.model.MgsGameShareResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.ui.mgs.expand.MgsExpandPresenter$createMgsShareInfo$1$1$1", f = "MgsExpandPresenter.kt", l = {}, m = "invokeSuspend")
public final class ShareInfoSuspendFunction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function2<MgsGameShareResult, String, kotlin.Unit> $callback;
    public final DataResult<MgsGameShareResult> $result;
    public final String $shareText;

    public ShareInfoSuspendFunction(kotlin.jvm.functions.Function2<? super MgsGameShareResult, ? super String, kotlin.Unit> function2, DataResult<MgsGameShareResult> dataResult, String str, kotlin.coroutines.Continuation<? super ShareInfoSuspendFunction> continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$callback = (kotlin.jvm.functions.Function2<MgsGameShareResult, String, kotlin.Unit>) function2;
        this.$result = dataResult;
        this.$shareText = str;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ShareInfoSuspendFunction(this.$callback, this.$result, this.$shareText, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ShareInfoSuspendFunction) (kotlin.coroutines.Continuation) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the resumed value is a failed Result; invoke passes Unit, so
        // the callback then runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // DataResultKt.getData extracts the payload, which the callback receives together with the
        // captured share text.
        this.$callback.invoke(DataResultKt.getData(this.$result), this.$shareText);
        return kotlin.Unit.INSTANCE;
    }
}
