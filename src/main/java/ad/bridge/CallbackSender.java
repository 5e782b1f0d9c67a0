/*
 * Sends ad callbacks to a game as broadcasts through VirtualCore's package service. sendCallback
 * builds an intent with the given action, an int callback_event and, when non-empty, a string
 * callback_extra. GameAdEvents and InterstitialEvents each send every event to two actions built
 * from the game package: one specific to their ad kind and a shared .ads.INTERMODAL_BACK action.
 * GameAdEvents never sends an extra, while the interstitial error path can.
 */
package ad.bridge;

import android.content.Intent;

import app.lifecycle.VirtualCore;

public final class CallbackSender {
    public static final CallbackSender INSTANCE = new CallbackSender();

    public static final void sendCallback(CallbackSender sender, String action, int event, String extra) {
        timber.log.Timber.Forest.d("action: " + action, new Object[0]);
        Intent intent = new Intent(action);
        intent.putExtra("callback_event", event);
        // Null and empty extras are left off, so receivers see no callback_extra key instead of an
        // empty one.
        if (!(extra == null || extra.length() <= 0)) {
            intent.putExtra("callback_extra", extra);
        }
        try {
            VirtualCore.INSTANCE.getPackageService().sendBroadcast(intent);
        } catch (Throwable th) {
            timber.log.Timber.Forest.e(th);
        }
    }

    public static final class GameAdEvents {
        public static final GameAdEvents INSTANCE = new GameAdEvents();

        // The extra is never forwarded with these callbacks.
        public static void dispatchEvent$default(GameAdEvents events, String gamePkg, int event, String extra, int mask) {
            timber.log.Timber.Forest.d("gamePkg: " + gamePkg + ", event: " + event, new Object[0]);
            CallbackSender sender = CallbackSender.INSTANCE;
            // For package g the actions are g.mpg.cm.callback and then g.ads.INTERMODAL_BACK, both
            // carrying the same event code.
            CallbackSender.sendCallback(sender, gamePkg + ".mpg.cm.callback", event, null);
            CallbackSender.sendCallback(sender, gamePkg + ".ads.INTERMODAL_BACK", event, null);
        }

        public final void onShow(String gamePkg) {
            timber.log.Timber.Forest.d("onShow: " + gamePkg, new Object[0]);
            // Codes sent by these methods: show 1, skip 2, error 3, reward 4, close 5.
            dispatchEvent$default(this, gamePkg, 1, null, 4);
        }

        public final void onShowReward(String gamePkg) {
            timber.log.Timber.Forest.d("onShowReward: " + gamePkg, new Object[0]);
            dispatchEvent$default(this, gamePkg, 4, null, 4);
        }

        public final void onShowSkip(String gamePkg) {
            timber.log.Timber.Forest.d("onShowSkip: " + gamePkg, new Object[0]);
            dispatchEvent$default(this, gamePkg, 2, null, 4);
        }

        public final void onShowClose(String gamePkg) {
            timber.log.Timber.Forest.d("onShowClose: " + gamePkg, new Object[0]);
            dispatchEvent$default(this, gamePkg, 5, null, 4);
        }

        public final void onShowError(String gamePkg) {
            timber.log.Timber.Forest.d("onShowError: " + gamePkg, new Object[0]);
            dispatchEvent$default(this, gamePkg, 3, null, 4);
        }
    }

    public static final class InterstitialEvents {
        public static final InterstitialEvents INSTANCE = new InterstitialEvents();

        public static void showError$default(InterstitialEvents instance, String gamePkg, String extra, int mask) {
            String message;
            // With mask bit 2 set the message is "", otherwise the passed extra. An empty or null
            // message attaches no callback_extra, because sendCallback skips null and empty extras.
            if ((mask & 2) != 0) {
                message = "";
            } else {
                message = extra;
            }
            timber.log.Timber.Forest.d("onShowError: " + gamePkg + " " + message, new Object[0]);
            // Errors always use code 3, the same code GameAdEvents.onShowError sends.
            instance.sendInterstitialEvent(gamePkg, 3, message);
        }

        public final void sendInterstitialEvent(String gamePkg, int event, String extra) {
            timber.log.Timber.Forest.d("gamePkg: " + gamePkg + ", event: " + event, new Object[0]);
            CallbackSender sender = CallbackSender.INSTANCE;
            // For package g the actions are g.mpg.interstitial.callback and then
            // g.ads.INTERMODAL_BACK, both with the same event and extra.
            CallbackSender.sendCallback(sender, gamePkg + ".mpg.interstitial.callback", event, extra);
            CallbackSender.sendCallback(sender, gamePkg + ".ads.INTERMODAL_BACK", event, extra);
        }
    }
}
