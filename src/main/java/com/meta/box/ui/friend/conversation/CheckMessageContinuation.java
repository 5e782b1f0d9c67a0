/*
 * Runs as a coroutine body that hands a stored DataResult to a stored callback and completes with
 * Unit. The coroutine machinery builds a fresh copy through create, then invokeSuspend makes the
 * call once, and nothing suspends along the way.
 */
package com.meta.box.ui.friend.conversation;

import com.meta.box.data.base.DataResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.meta.box.ui.friend.conversation.ConversationViewModel$checkMessage$1$1$1", f = "ConversationViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckMessageContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Both fields are captured at construction and copied unchanged into each new instance that
    // create makes.
    public final Function1<DataResult<Boolean>, Unit> $callback;
    public final DataResult<Boolean> $result;

    public CheckMessageContinuation(Function1<? super DataResult<Boolean>, Unit> callback, DataResult<Boolean> result, Continuation<? super CheckMessageContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$callback = (Function1<DataResult<Boolean>, Unit>) (Function1) callback;
        this.$result = result;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckMessageContinuation(this.$callback, this.$result, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Runs a fresh instance rather than this one, so each invocation gets its own state.
        return ((CheckMessageContinuation) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows if the resumed value is a failure, so the callback only runs on a normal start.
        ResultKt.throwOnFailure(value);
        this.$callback.invoke(this.$result);
        return Unit.INSTANCE;
    }
}
