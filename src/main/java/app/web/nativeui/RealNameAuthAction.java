/*
 * A coroutine block that opens the real-name screen from the web page's fragment. invoke creates a
 * fresh instance through create and runs invokeSuspend with Unit. That gets the WebFragment from
 * the bridge helper, builds RealNameFragmentArgs, finds the fragment's NavController and navigates
 * to R.id.realName with the args as a bundle. It runs in one step and returns Unit.
 */
package app.web.nativeui;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentKt;

import com.meta.box.party.R;
import com.meta.box.ui.realname.RealNameFragmentArgs;
import com.meta.box.ui.web.WebFragment;

import jsapi.JsBridgeApi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.meta.box.ui.web.jsinterfaces.ext.NativeUiJsApiKt$showRealNameAuthDialog$1", f = "NativeUiJsApi.kt", l = {}, m = "invokeSuspend")
public final class RealNameAuthAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsBridgeApi jsBridgeApi;

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        return ((RealNameAuthAction) (Continuation) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // The arity of 2 matches Function2's scope and continuation arguments.
    public RealNameAuthAction(JsBridgeApi jsBridgeApi, Continuation<? super RealNameAuthAction> continuation) {
        super(2, (Continuation) continuation);
        this.jsBridgeApi = jsBridgeApi;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the bridge is carried over to the new instance, since it is all the body needs.
        return (Continuation<Unit>) (Continuation) new RealNameAuthAction(this.jsBridgeApi, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before navigation is tried.
        kotlin.ResultKt.throwOnFailure(obj);
        WebFragment fragment = this.jsBridgeApi.bridgeHelper.getFragment();
        // The argument values are passed as given and reach the destination through toBundle.
        RealNameFragmentArgs realNameFragmentArgs = new RealNameFragmentArgs(null, 8, -1, false);
        // findNavController throws IllegalStateException if the fragment is not hosted in a
        // navigation graph.
        NavController navControllerFindNavController = FragmentKt.findNavController(fragment);
        // Null NavOptions means the navigation uses no extra options.
        navControllerFindNavController.navigate(R.id.realName, realNameFragmentArgs.toBundle(), (NavOptions) null);
        return Unit.INSTANCE;
    }
}
