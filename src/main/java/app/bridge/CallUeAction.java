/*
 * A deferred call that sends a JSON string to the engine through MetaVerseCore.bridge().callUE and
 * returns the engine's reply string.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class CallUeAction extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public final String json;

    public CallUeAction(String str) {
        super(0);
        this.json = str;
    }

    @Override
    public final String invoke() {
        return MetaVerseCore.bridge().callUE(this.json);
    }
}
