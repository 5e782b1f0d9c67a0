/*
 * The coroutine body that LifecycleCallback.post launches. When the main dispatcher runs it, it
 * calls forEach with the stored block on the stored LifecycleCallback. It has no suspension
 * points, so invokeSuspend runs straight through and returns Unit.
 */
package com.meta.box.util.extension;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
    c = "com.meta.box.util.extension.LifecycleCallback$post$1",
    f = "LifecycleExt.kt",
    l = {},
    m = "invokeSuspend")
public final class PostContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LifecycleCallback lifecycleCallback;
    public final Function1 block;

    @Override
    public final Object invokeSuspend(Object p1) {
        // Rethrows if the coroutine was resumed with a failure result, before any callback is
        // invoked.
        ResultKt.throwOnFailure(p1);
        this.lifecycleCallback.forEach(block);
        return Unit.INSTANCE;
    }

    public PostContinuation(LifecycleCallback lifecycleCallback,Function1 block, Continuation continuation){
        super(2,continuation);
        this.lifecycleCallback=lifecycleCallback;
        this.block=block;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a new instance with the same callback list and block, ignoring the scope
        // argument.
        return (Continuation<Unit>) (Continuation) new PostContinuation(lifecycleCallback, block, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke goes through create, so every start runs on its own continuation rather than
        // on this instance.
        return ((PostContinuation) (kotlin.coroutines.Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
