/*
 * Relays ad show results to games as callbacks. Each ItemInfo carries a status in code, the game
 * package in name, and an error text in description. Codes 1, 3, 5 and 6 are logged as show, show
 * error, close and click. Each of these is sent to two channels: the game's banner callback and
 * its interstitial back channel. Any other code is only logged.
 */
package game.event;

import ad.bridge.CallbackSender;

import app.data.ItemInfo;

import org.greenrobot.eventbus.Subscribe;

public final class GameAdEventHandler {
    public static final GameAdEventHandler INSTANCE = new GameAdEventHandler();

    private GameAdEventHandler() {
    }

    /**
     * The method receives events only after this object is registered with an EventBus; with no
     * thread mode given, it runs on the posting thread.
     */
    @Subscribe
    public final void onEvent(ItemInfo event) {
        String message = "event:" + event.code + " " + event.name;
        Object[] args = new Object[0];
        timber.log.Timber.Forest.d(message, args);
        int code = event.code;
        if (code == 1) {
            String gamePkg = event.name;
            timber.log.Timber.Forest.d("onShow: " + gamePkg);
            timber.log.Timber.Forest.d("gamePkg: " + gamePkg + ", event: 1");
            // Channel names are the game package plus a suffix, so package "x" gives
            // "x.mpg.banner.callback" and "x.ads.INTERMODAL_BACK"; the code is passed on
            // unchanged.
            CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".mpg.banner.callback", 1, null);
            CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".ads.INTERMODAL_BACK", 1, null);
        } else if (code == 3) {
            String gamePkg = event.name;
            String errorInfo = event.description;
            timber.log.Timber.Forest.d("onShowError: " + gamePkg + " " + errorInfo);
            timber.log.Timber.Forest.d("gamePkg: " + gamePkg + ", event: 3");
            // Only the error case forwards description as extra data; the other codes pass null.
            CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".mpg.banner.callback", 3, errorInfo);
            CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".ads.INTERMODAL_BACK", 3, errorInfo);
        } else if (code == 5) {
            String gamePkg = event.name;
            timber.log.Timber.Forest.d("onShowClose: " + gamePkg);
            timber.log.Timber.Forest.d("gamePkg: " + gamePkg + ", event: 5");
            CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".mpg.banner.callback", 5, null);
            CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".ads.INTERMODAL_BACK", 5, null);
        } else if (code == 6) {
            String gamePkg = event.name;
            timber.log.Timber.Forest.d("onShowClick: " + gamePkg);
            timber.log.Timber.Forest.d("gamePkg: " + gamePkg + ", event: 6");
            CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".mpg.banner.callback", 6, null);
            CallbackSender.sendCallback(CallbackSender.INSTANCE, gamePkg + ".ads.INTERMODAL_BACK", 6, null);
        }
    }
}
