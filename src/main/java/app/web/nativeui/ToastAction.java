package app.web.nativeui;

import android.content.Context;

import app.util2.ToastUtils;

import jsapi.JsBridgeApi;

import mn.n_2;

import pn.d_2;

import rn.e_2;
import rn.i_2;

import xn.p_2;

/**
 * Coroutine body that shows the captured text as a short toast, using the web fragment's context.
 */
@e_2(c = "com.meta.box.ui.web.jsinterfaces.ext.NativeUiJsApiKt$toast$1", f = "NativeUiJsApi.kt", l = {}, m = "invokeSuspend")
public final class ToastAction extends i_2 implements p_2 {
    public final JsBridgeApi $this_toast;
    public final String $toast;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((ToastAction) create(coroutineScope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    public ToastAction(JsBridgeApi jsBridgeApi, String str, d_2<? super ToastAction> continuation) {
        super(2, (d_2) continuation);
        this.$this_toast = jsBridgeApi;
        this.$toast = str;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> continuation) {
        return new ToastAction(this.$this_toast, this.$toast, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0.f_2.r(obj);
        ToastUtils toastUtils = ToastUtils.INSTANCE;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the page's fragment is attached.
        Context contextRequireContext = this.$this_toast.bridgeHelper.getFragment().requireContext();
        yn.i_2.e(contextRequireContext, "helper.fragment.requireContext()");
        ToastUtils.showShortToast(contextRequireContext, this.$toast);
        return n_2.a;
    }
}
