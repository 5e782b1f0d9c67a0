package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

/**
 * Unlike the bridge actions, this goes through MetaVerseCore.get(). The callback is wrapped so it
 * receives each String passed back.
 */
public final class OptionalCallAction extends yn.Lambda implements xn.Function0<mn.Unit> {
    public final xn.Function1<String, mn.Unit> callback;
    public final String gameId;

    public OptionalCallAction(String str, xn.Function1<? super String, mn.Unit> function1) {
        super(0);
        this.gameId = str;
        this.callback = (xn.Function1<String, mn.Unit>) function1;
    }

    @Override
    public mn.Unit invoke() {
        invokeAction();
        return mn.Unit.a;
    }

    public final void invokeAction() {
        MetaVerseCore.get().optional(this.gameId, UnusedAppCleaner.toInvokeCallBack(new OptionalCallbackWrapper(this.callback)));
    }
}
