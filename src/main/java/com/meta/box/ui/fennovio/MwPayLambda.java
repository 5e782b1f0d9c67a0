/*
 * Shows the server's message from a pay result as a short toast, as the body of a Kotlin suspend
 * lambda with two arguments. The lifecycle, result, callback and binding it captures are copied
 * into every new instance that invoke or create builds. Each run goes through invokeSuspend, which
 * gets the current activity from the lifecycle and toasts the result's message on it. The run then
 * checks that the callback is non-null.
 */
package com.meta.box.ui.fennovio;

import android.app.Activity;

import com.meta.box.data.base.DataResult;
import com.meta.box.databinding.ViewPayConfirmDialogBinding;

import app.util2.ToastUtils;

import java.util.Objects;

import app.crash.CrashReporter;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.meta.box.ui.fennovio.FennoVioLifecycle$mwPay$2$1", f = "FennoVioLifecycle.kt", l = {113}, m = "invokeSuspend")
public final class MwPayLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured values, set once in the constructor and passed unchanged to each copy made by
    // invoke and create.
    public final FennoVioLifecycle lifecycle;
    public final DataResult<?> result;
    public final FennoVioLifecycle.ReceiveMsg callback;
    public final ViewPayConfirmDialogBinding binding;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object continuation) {
        // A fresh instance is bound to the given continuation, and its body is run directly with
        // Unit as the resume value. The first argument is ignored.
        MwPayLambda lambda = new MwPayLambda(this.lifecycle, this.result, this.callback, this.binding, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public MwPayLambda(FennoVioLifecycle fennoVioLifecycle, DataResult<?> dataResult, FennoVioLifecycle.ReceiveMsg receiveMsg, ViewPayConfirmDialogBinding viewPayConfirmDialogBinding, Continuation<? super MwPayLambda> continuation) {
        // The arity of 2 matches the Function2 interface this lambda implements.
        super(2, (Continuation) continuation);
        this.lifecycle = fennoVioLifecycle;
        this.result = dataResult;
        this.callback = receiveMsg;
        this.binding = viewPayConfirmDialogBinding;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The coroutine machinery calls this to get a new instance per start. It keeps the four
        // captured values and drops the first argument.
        return (Continuation<Unit>) (Continuation) new MwPayLambda(this.lifecycle, this.result, this.callback, this.binding, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through CrashReporter.throwOnFailure before any UI work is done.
        CrashReporter.throwOnFailure(obj);
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        Activity activity = this.lifecycle.getCurActivity();
        // If the lifecycle has no current activity, this fails before any toast is shown.
        Intrinsics.checkNotNull(activity);
        ToastUtils.showShortToast(activity, this.result.getMessage());
        Objects.requireNonNull(this.callback);
        // This path always ends by throwing.
        throw null;
    }
}
