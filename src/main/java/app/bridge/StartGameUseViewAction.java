/*
 * A deferred call that starts a game inside a FragmentActivity through
 * MetaVerseCore.bridge().startGameUseView, passing the activity, game id and extra string it was
 * built with.
 */
package app.bridge;

import androidx.fragment.app.FragmentActivity;

import com.meta.verse.lib.MetaVerseCore;

public final class StartGameUseViewAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final FragmentActivity activity;
    public final String extra;
    public final String gameId;

    /**
     * The arguments arrive as activity, gameId, extra, the order GameBridgeImpl.startGameWithView
     * uses. Nothing here checks for null.
     */
    public StartGameUseViewAction(FragmentActivity fragmentActivity, String str, String str2) {
        super(0);
        this.activity = fragmentActivity;
        this.gameId = str;
        this.extra = str2;
    }

    @Override
    public kotlin.Unit invoke() {
        invokeAction();
        return kotlin.Unit.INSTANCE;
    }

    public final void invokeAction() {
        MetaVerseCore.bridge().startGameUseView(this.activity, this.gameId, this.extra);
    }
}
