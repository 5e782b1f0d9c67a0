/*
 * Coroutine body, as a SuspendLambda, that asks RongImHelper's info repository for the unread
 * count and returns Unit without using the result. invoke builds a fresh instance through create
 * and runs invokeSuspend once; the body has no suspension points, so it finishes in that single
 * call.
 */
package cf;

import com.meta.box.function.im.RongImHelper;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;


@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.function.im.RongImHelper$getUnReadCount$1", f = "RongImHelper.kt", l = {}, m = "invokeSuspend")
public final class UnReadCountSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public UnReadCountSuspendLambda(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new UnReadCountSuspendLambda(continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((UnReadCountSuspendLambda) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        RongImHelper instance = RongImHelper.INSTANCE;
        RongImHelper.infoRepository.getValue().getUnReadCount();
        return Unit.INSTANCE;
    }
}
