/*
 * A deferred call that asks MetaVerseCore.get().optional about a game id. The answer goes to a
 * callback that is first wrapped in OptionalCallbackWrapper and then converted by
 * BridgeCallbacks.toInvokeCallBack.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class OptionalCallAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;
    public final String gameId;

    public OptionalCallAction(String str, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1) {
        super(0);
        this.gameId = str;
        // The unchecked cast only drops the wildcard so the wrapper can accept the callback; the
        // callback object is unchanged.
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) function1;
    }

    @Override
    public kotlin.Unit invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        MetaVerseCore.get().optional(this.gameId, BridgeCallbacks.INSTANCE.toInvokeCallBack(new OptionalCallbackWrapper(this.callback)));
    }
}
