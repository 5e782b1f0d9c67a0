package ad.joint;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ad.config.GameAdConfig;
import aderror.AdError2;
import logging.Logger2;

/**
 * Loads a game's ad config from the deployed configs ("sp_app_deploy", one JSON config per game
 * package), keeps it in the manager's config data and answers the callback; a game with no
 * deployed config is answered CONFIG_MISSING.
 */
public final class FetchConfigTask implements Runnable {
    public final JointOperationAdManager manager;
    public final String gamePkgName;
    public final JointOperationAdManager.ConfigCallback callback;

    public FetchConfigTask(JointOperationAdManager manager, String gamePkgName, JointOperationAdManager.ConfigCallback callback) {
        this.manager = manager;
        this.gamePkgName = gamePkgName;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context context = manager.context;
        String json = context == null || TextUtils.isEmpty(gamePkgName) ? null
                : context.getSharedPreferences("sp_app_deploy", Context.MODE_PRIVATE).getString(gamePkgName, null);
        if (TextUtils.isEmpty(json)) {
            Logger2.log("JointOperationAd", "no deployed config", gamePkgName);
            manager.notifyError(AdError2.CONFIG_MISSING, callback);
            return;
        }
        try {
            GameAdConfig gameAdConfig = new GameAdConfig().fromJson(new JSONObject(json));
            manager.configData.put(gamePkgName, gameAdConfig);
            manager.notifySuccess(callback, gameAdConfig);
        } catch (JSONException e) {
            Logger2.log("JointOperationAd", "bad deployed config", gamePkgName, e);
            manager.notifyError(AdError2.CONFIG_MISSING, callback);
        }
    }
}
