package ad.joint;

import android.content.Context;

import ad.config.GameAdConfig;
import aderror.AdError2;
import app.ads2.AdInitConfig;
import util.MainThreadPoster;

/**
 * Ad configs of joint-operation games, one per game package. Answers reach the callback on the
 * main thread.
 */
public final class JointOperationAdManager {
    public Context context;
    public AdInitConfig config;
    public final JOAdConfigData configData = new JOAdConfigData();

    public final void notifySuccess(final ConfigCallback callback, final GameAdConfig gameAdConfig) {
        if (callback != null) {
            MainThreadPoster.post(() -> callback.onSuccess(gameAdConfig));
        }
    }

    public final void notifyError(final AdError2 adError2, final ConfigCallback callback) {
        if (callback != null) {
            MainThreadPoster.post(() -> callback.onError(adError2));
        }
    }

    public interface ConfigCallback {
        void onSuccess(GameAdConfig gameAdConfig);

        void onError(AdError2 adError2);
    }
}
