package adcore;

import ad.callback.InitCallback;
import ads2.AdSdkManager;
import aderror.AdError2;

/**
 * Hands the ad SDK's init result to the app's InitCallback: success as onInitSuccess, a failure
 * as onError with the error's code and message. A null callback hears nothing.
 */
public final class AdInitCallback implements AdSdkManager.InitCallback {
    public final InitCallback callback;

    public AdInitCallback(InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(AdError2 adError2) {
        if (callback != null) {
            callback.onError(adError2.code, adError2.message);
        }
    }

    @Override
    public void onSuccess() {
        if (callback != null) {
            callback.onInitSuccess();
        }
    }
}
