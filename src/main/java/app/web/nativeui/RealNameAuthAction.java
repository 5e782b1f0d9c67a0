package app.web.nativeui;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.party.R;
import com.meta.box.ui.realname.RealNameFragmentArgs;
import com.meta.box.ui.web.WebFragment;

import jsapi.JsBridgeApi;

import mn.n_2;

import pn.d_2;

import rn.e_2;
import rn.i_2;

import xn.p_2;

/**
 * Coroutine body that navigates from the web fragment hosting the bridge to the realName
 * destination. It has no suspension point.
 */
@e_2(c = "com.meta.box.ui.web.jsinterfaces.ext.NativeUiJsApiKt$showRealNameAuthDialog$1", f = "NativeUiJsApi.kt", l = {}, m = "invokeSuspend")
public final class RealNameAuthAction extends i_2 implements p_2 {
    public final JsBridgeApi $this_showRealNameAuthDialog;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((RealNameAuthAction) create(coroutineScope, (d_2) continuation)).invokeSuspend(n_2.a);
    }

    public RealNameAuthAction(JsBridgeApi jsBridgeApi, d_2<? super RealNameAuthAction> continuation) {
        super(2, (d_2) continuation);
        this.$this_showRealNameAuthDialog = jsBridgeApi;
    }

    @Override
    public final d_2<n_2> create(Object obj, d_2<?> continuation) {
        return new RealNameAuthAction(this.$this_showRealNameAuthDialog, (d_2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0.f_2.r(obj);
        WebFragment fragment = this.$this_showRealNameAuthDialog.bridgeHelper.getFragment();
        // Fixed arguments (null, 8, -1, false). The destination receives them through the bundle
        // built by toBundle().
        RealNameFragmentArgs realNameFragmentArgs = new RealNameFragmentArgs(null, 8, -1, false);
        // findNavController throws IllegalStateException if the fragment has no NavController, so
        // the web fragment must sit in a navigation host.
        NavController navControllerFindNavController = FragmentKt.findNavController(fragment);
        // Null NavOptions leaves the destination's default animations and back-stack behaviour in
        // place.
        navControllerFindNavController.navigate(R.id.realName, realNameFragmentArgs.toBundle(), (NavOptions) null);
        return n_2.a;
    }
}
