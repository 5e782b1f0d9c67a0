/*
 * A deferred call that starts a game from a local path through
 * MetaVerseCore.bridge().startLocalGame, using the game id, path and extra string captured at
 * construction.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class StartLocalGameAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final String extra;
    public final String gameId;
    public final String path;

    /**
     * The order is gameId, path, extra. All three are String, so a mix-up in order would still
     * compile.
     */
    public StartLocalGameAction(String str, String str2, String str3) {
        super(0);
        this.gameId = str;
        this.path = str2;
        this.extra = str3;
    }

    @Override
    public kotlin.Unit invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        MetaVerseCore.bridge().startLocalGame(this.gameId, this.path, this.extra);
    }
}
