package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

/**
 * Hands the host callback to the bridge when run. Each run registers again with the callback it
 * holds.
 */
public final class UeCallAction extends yn.Lambda implements xn.Function0<mn.Unit> {
    public final xn.Function1<String, mn.Unit> callback;

    public UeCallAction(xn.Function1<? super String, mn.Unit> function1) {
        super(0);
        // The narrowed type holds because the wrapper only ever passes Strings.
        this.callback = (xn.Function1<String, mn.Unit>) function1;
    }

    @Override
    public mn.Unit invoke() {
        invokeAction();
        return mn.Unit.a;
    }

    public final void invokeAction() {
        MetaVerseCore.bridge().onUECall(UnusedAppCleaner.toHostInteractionCall(new UeCallbackWrapper(this.callback)));
    }
}
