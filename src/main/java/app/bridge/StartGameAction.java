/*
 * A deferred call that starts a game through MetaVerseCore.bridge().startGame with a game id and
 * an extra string captured at construction.
 */
package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

public final class StartGameAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final String extra;
    public final String gameId;

    /**
     * The order is gameId then extra, as GameBridgeImpl.startGame passes them.
     */
    public StartGameAction(String str, String str2) {
        super(0);
        this.gameId = str;
        this.extra = str2;
    }

    @Override
    public kotlin.Unit invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        MetaVerseCore.bridge().startGame(this.gameId, this.extra);
    }
}
