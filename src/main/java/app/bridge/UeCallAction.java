/*
 * A deferred registration that installs a string callback as the engine's UE call handler through
 * MetaVerseCore.bridge().onUECall. The callback is first wrapped in UeCallbackWrapper and
 * converted by BridgeCallbacks.toHostInteractionCall.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class UeCallAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

    public UeCallAction(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1) {
        super(0);
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) function1;
    }

    @Override
    public kotlin.Unit invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        // Each run registers the handler anew. GameBridgeImpl.addListener installs its fan-out
        // lambda through this path.
        MetaVerseCore.bridge().onUECall(BridgeCallbacks.INSTANCE.toHostInteractionCall(new UeCallbackWrapper(this.callback)));
    }
}
