package app.bridge;

import com.meta.verse.lib.MetaVerseCore;

/**
 * Deferred local start. gameId, path and extra are captured at construction and forwarded
 * unchanged when the action runs.
 */
public final class StartLocalGameAction extends yn.Lambda implements xn.Function0<mn.Unit> {
    public final String extra;
    public final String gameId;
    public final String path;

    public StartLocalGameAction(String str, String str2, String str3) {
        super(0);
        this.gameId = str;
        this.path = str2;
        this.extra = str3;
    }

    @Override
    public mn.Unit invoke() {
        invokeAction();
        return mn.Unit.a;
    }

    public final void invokeAction() {
        MetaVerseCore.bridge().startLocalGame(this.gameId, this.path, this.extra);
    }
}
