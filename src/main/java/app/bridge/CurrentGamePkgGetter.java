/*
 * A stateless singleton that asks MetaVerseCore.bridge() for the current game package when
 * invoked. GameBridgeImpl runs it through runWhenDexLoaded.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class CurrentGamePkgGetter extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function0<String> {
    public static final CurrentGamePkgGetter INSTANCE = new CurrentGamePkgGetter();

    public CurrentGamePkgGetter() {
        super(0);
    }

    @Override
    public final String invoke() {
        return MetaVerseCore.bridge().currentGamePkg();
    }
}
