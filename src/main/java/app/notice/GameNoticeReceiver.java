/*
 * Singleton that registers itself on the Hermes event bus at class load. For each MGS game notice
 * event it parses the JSON parameter as an MgsResult to get the package name. It then maps that
 * name to a game id through the MGS key-value store. Finally it passes the feature name and the
 * raw JSON to the listener stored under that id in handlers.
 */
package app.notice;

import com.meta.biz.mgs.data.model.MgsGameNoticeEvent;
import com.meta.biz.mgs.data.model.MgsResult;

import java.util.LinkedHashMap;
import java.util.Map;

import mgs.command.MgsFriendInteractor;

import selmetra.MgsNoticeListener;

import app.util2.GsonHolder;

import org.greenrobot.eventbus.Subscribe;

import xiaofei.library.hermes.eventbus.HermesEventBus;

import logging.Logger2;

public final class GameNoticeReceiver {
    public static final GameNoticeReceiver INSTANCE = new GameNoticeReceiver();
    /**
     * Keyed by the game id of a package name. A plain LinkedHashMap with no
     * synchronization.
     */
    public static final Map<String, MgsNoticeListener> handlers = new LinkedHashMap<>();

    static  {
        HermesEventBus.getDefault().register(INSTANCE);
    }

    @Subscribe
    public final void onEvent(MgsGameNoticeEvent mgsGameNoticeEvent) {
        Logger2.AppLog.verbose(new StringBuilder().append("mgs_message_mgsGameNoticeEvent: ").append(mgsGameNoticeEvent.getFeatureName()).append(" ---> ").append(mgsGameNoticeEvent.getJsonParam()).toString(), new Object[0]);
        Object obj;
        try {
            obj = GsonHolder.gson.fromJson(mgsGameNoticeEvent.getJsonParam(), MgsResult.class);
        } catch (Exception e) {
            Logger2.AppLog.error(e);
            obj = null;
        }
        MgsResult res = (MgsResult) obj;
        String packageName;
        if (res == null || (packageName = res.getPackageName()) == null) {
            // An empty package name is still looked up. The event is dropped only if the lookup
            // gives a null or empty id.
            packageName = "";
        }
        String key = MgsFriendInteractor.INSTANCE.getMgsRepository().getMgsKv().getGameIdByPackageName(packageName);
        if (key != null && key.length() != 0) {
            MgsNoticeListener listener = handlers.get(key);
            // Events for games with no registered listener are ignored without any log.
            if (listener != null) {
                listener.onNotice(mgsGameNoticeEvent.getFeatureName(), mgsGameNoticeEvent.getJsonParam());
            }
        }
    }
}
