/*
 * Singleton that registers itself on the Hermes event bus when the class first loads. It forwards
 * each MGS game-init event's package name, game id and api key to the static callback, if one is
 * set.
 */
package app.notice;

import com.meta.biz.mgs.data.model.MgsGameInitConfigEvent;

import selmetra.MgsEventListener;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import logging.Logger2;

public final class GameInitReceiver {
    public static final GameInitReceiver INSTANCE = new GameInitReceiver();

    public static MgsEventListener callback;

    static  {
        HermesEventBus.getDefault().register(INSTANCE);
    }

    @Subscribe
    public final void onEvent(MgsGameInitConfigEvent mgsGameInitConfigEvent) {
        // The api key is passed to the listener below but masked in the log.
        Logger2.AppLog.verbose(new StringBuilder().append("mgs_message_mgsGameInitConfigEvent: packageName: ").append(mgsGameInitConfigEvent.getPackageName()).append(" --- gameId: ").append(mgsGameInitConfigEvent.getGameId()).append(" --- apiKey: ***").append(" ").toString(), new Object[0]);
        // Copied to a local so that callback being reset to null between the check and the call
        // cannot throw.
        MgsEventListener listener = callback;
        if (listener != null) {
            listener.onMgsEvent(mgsGameInitConfigEvent.getPackageName(), mgsGameInitConfigEvent.getGameId(), mgsGameInitConfigEvent.getApiKey());
        }
    }
}
