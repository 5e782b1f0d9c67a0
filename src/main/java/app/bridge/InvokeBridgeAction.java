/*
 * A deferred call that passes a JSON string to MetaVerseCore.bridge().invoke and returns the reply
 * string. GameBridgeImpl.invokeBridge runs it through runWhenInitialized.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class InvokeBridgeAction extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final String json;

    public InvokeBridgeAction(String str) {
        super(0);
        this.json = str;
    }

    @Override
    public final String invoke() {
        return MetaVerseCore.bridge().invoke(this.json);
    }
}
