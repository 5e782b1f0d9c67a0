/*
 * A deferred setup step. It creates a Callbacks2, lets the supplied init block fill it in, then
 * registers a BridgeActionHandler over it through the engine's onAction, so engine actions reach
 * those callbacks.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class InitBridgeAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function1<? super Callbacks2, kotlin.Unit> init;

    public InitBridgeAction(kotlin.jvm.functions.Function1<? super Callbacks2, kotlin.Unit> function1) {
        super(0);
        this.init = function1;
    }

    @Override
    public kotlin.Unit invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        // let the caller fill in its callbacks before they are registered
        Callbacks2 callbacks2 = new Callbacks2();
        this.init.invoke(callbacks2);
        // The handler passes through BridgeActionProxy.INSTANCE.createBridgeAction before onAction
        // receives it. Each invocation builds and registers a fresh handler.
        MetaVerseCore.bridge().onAction(BridgeActionProxy.INSTANCE.createBridgeAction(new BridgeActionHandler(callbacks2)));
    }
}
