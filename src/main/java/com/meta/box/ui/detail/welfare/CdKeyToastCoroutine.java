/*
 * Coroutine body that GameWelfareDelegate.afterGotWelfare launches for CD-key welfares: when it
 * runs, it shows one toast on the delegate's fragment telling the user the code was claimed and
 * can be used. invoke builds a fresh instance through create and runs invokeSuspend at once with
 * Unit. There is no suspension point, so the body finishes in a single step.
 */
package com.meta.box.ui.detail.welfare;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.crash.CrashReporter;

import app.ui.handlers.ToastExtKt;

@DebugMetadata(c = "com.meta.box.ui.detail.welfare.GameWelfareDelegate$afterGotWelfare$1", f = "GameWelfareDelegate.kt", l = {}, m = "invokeSuspend")
public final class CdKeyToastCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The only state a copy carries; it supplies the fragment the toast is attached to.
    public final GameWelfareDelegate delegate;

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each launch runs on its own instance from create, so the incoming scope is never stored.
        return ((CdKeyToastCoroutine) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the resumed value is a failure, so the toast appears only on a normal
        // start.
        CrashReporter.throwOnFailure(result);
        ToastExtKt.toast(this.delegate.fragment, "兑换码领取成功，快去使用吧");
        return Unit.INSTANCE;
    }

    public CdKeyToastCoroutine(GameWelfareDelegate gameWelfareDelegate, Continuation<? super CdKeyToastCoroutine> continuation) {
        // Arity 2 matches the Function2 shape (scope, continuation).
        super(2, (Continuation) continuation);
        this.delegate = gameWelfareDelegate;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument (the scope) is ignored; only the delegate is copied into the new
        // instance.
        return (Continuation<Unit>) (Continuation) new CdKeyToastCoroutine(this.delegate, (Continuation) continuation);
    }
}
