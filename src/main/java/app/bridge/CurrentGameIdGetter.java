/*
 * A stateless singleton that asks MetaVerseCore.bridge() for the current game id when invoked.
 * GameBridgeImpl runs it through runWhenDexLoaded.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class CurrentGameIdGetter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final CurrentGameIdGetter INSTANCE = new CurrentGameIdGetter();

    public CurrentGameIdGetter() {
        super(0);
    }

    @Override
    public final String invoke() {
        return MetaVerseCore.bridge().currentGameId();
    }
}
