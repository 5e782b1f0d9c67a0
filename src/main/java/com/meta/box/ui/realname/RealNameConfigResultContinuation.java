/*
 * Delivers a fetched RealNameConfig to a callback from a coroutine step. It captures the callback
 * and the result and, when run, passes the result's data straight through. There is no null check,
 * so the callback must handle whatever getData returns, including null.
 */
package com.meta.box.ui.realname;

import com.meta.box.data.base.DataResult;
import com.meta.box.data.model.realname.RealNameConfig;

import app.crash.CrashReporter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.ui.realname.RealNameViewModelV3$getRealNameConfig$1$1$1", f = "RealNameViewModelV3.kt", l = {}, m = "invokeSuspend")

public final class RealNameConfigResultContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    final Function1<RealNameConfig, Unit> callback;
    final DataResult<RealNameConfig> result;

    @Override
    public Object invoke(Object object, Object object2) {
        // Builds a new instance through create with the same callback and result, then runs its
        // body with Unit.
        return ((RealNameConfigResultContinuation) (Continuation) this.create(object, (Continuation<?>) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Checked on the resume value before the callback runs.
        CrashReporter.throwOnFailure(object);
        this.callback.invoke(this.result.getData());
        return Unit.INSTANCE;
    }

    public RealNameConfigResultContinuation(Function1<? super RealNameConfig, Unit> function1, DataResult<RealNameConfig> dataResult, Continuation<? super RealNameConfigResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callback = (Function1<RealNameConfig, Unit>) function1;
        this.result = dataResult;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RealNameConfigResultContinuation(this.callback, this.result, (Continuation<? super RealNameConfigResultContinuation>) completion);
    }
}
