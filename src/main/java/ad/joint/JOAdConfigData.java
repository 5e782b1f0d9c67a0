package ad.joint;

import android.text.TextUtils;

import ad.config.GameAdConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The game ad configs known so far, by game package, with the time each was stored.
 */
public final class JOAdConfigData {
    public final Map<String, Long> updateTimes = new ConcurrentHashMap<>();
    public final Map<String, GameAdConfig> configs = new HashMap<>();

    public final void put(String gamePkgName, GameAdConfig gameAdConfig) {
        synchronized (configs) {
            configs.put(gamePkgName, gameAdConfig);
        }
        updateTimes.put(gamePkgName, System.currentTimeMillis());
    }

    /**
     * A config answers a request when there is one and the request names a game.
     */
    public final boolean isValid(String gamePkgName, GameAdConfig gameAdConfig) {
        return gameAdConfig != null && !TextUtils.isEmpty(gamePkgName);
    }
}
