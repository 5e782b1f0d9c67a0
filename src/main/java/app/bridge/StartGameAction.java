package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

/**
 * Deferred startGame. gameId and extra are captured at construction and forwarded unchanged; extra
 * may be null.
 */
public final class StartGameAction extends yn.Lambda implements xn.Function0<mn.Unit> {
    public final String extra;
    public final String gameId;

    public StartGameAction(String str, String str2) {
        super(0);
        this.gameId = str;
        this.extra = str2;
    }

    @Override
    public mn.Unit invoke() {
        invokeAction();
        return mn.Unit.a;
    }

    public final void invokeAction() {
        MetaVerseCore.bridge().startGame(this.gameId, this.extra);
    }
}
