/*
 * A coroutine block that shows a short toast with the given text in the web page's fragment
 * context. invoke builds a fresh instance through create and runs invokeSuspend with Unit. That
 * gets the fragment from the bridge helper, requires its context, checks it is not null and passes
 * it with the text to ToastUtils.showShortToast. It finishes in one step and returns Unit.
 */
package app.web.nativeui;

import android.content.Context;

import app.util2.ToastUtils;

import jsapi.JsBridgeApi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.ui.web.jsinterfaces.ext.NativeUiJsApiKt$toast$1", f = "NativeUiJsApi.kt", l = {}, m = "invokeSuspend")
public final class ToastAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridgeApi jsBridgeApi;
    public final String text;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ToastAction) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // The arity of 2 in the super call matches Function2's scope and continuation.
    public ToastAction(JsBridgeApi jsBridgeApi, String str, Continuation<? super ToastAction> continuation) {
        super(2, (Continuation) continuation);
        this.jsBridgeApi = jsBridgeApi;
        this.text = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The bridge and the text are both carried into the new instance, so the toast shows the
        // text captured when the block was built.
        return (Continuation<Unit>) (Continuation) new ToastAction(this.jsBridgeApi, this.text, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before any toast is shown.
        kotlin.ResultKt.throwOnFailure(obj);
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // block must run while the page is showing.
        Context contextRequireContext = this.jsBridgeApi.bridgeHelper.getFragment().requireContext();
        // Throws if the context is null, naming the expression in the message.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "helper.fragment.requireContext()");
        ToastUtils.showShortToast(contextRequireContext, this.text);
        return Unit.INSTANCE;
    }
}
