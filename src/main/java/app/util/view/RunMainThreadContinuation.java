/*
 * Coroutine body that runs one Runnable and completes with Unit, with no suspension points. create
 * makes a fresh copy bound to the completion continuation, and invoke runs create followed by
 * invokeSuspend.
 */
package app.util.view;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.meta.box.util.extension.LifecycleCallback$runMainThread$1", f = "LifecycleExt.kt", l = {}, m = "invokeSuspend")
public final class RunMainThreadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Runnable runnable;

    public RunMainThreadContinuation(Runnable runnable, kotlin.coroutines.Continuation<? super RunMainThreadContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.runnable = runnable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the runnable runs.
        kotlin.ResultKt.throwOnFailure(obj);
        runnable.run();
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new RunMainThreadContinuation(runnable, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument is not kept; the new copy carries only the runnable and the
        // completion.
        return ((RunMainThreadContinuation) (kotlin.coroutines.Continuation) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
