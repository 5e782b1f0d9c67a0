/*
 * Receives an ad's lifecycle events, plus a report carrying string key-value parameters.
 */
package ad.callback;

import java.util.Map;

public interface AdEventCallback {

    void onLoaded();

    void onShowSkip();

    void onComplete();

    void onClose();

    void onReport(Map<String, String> params);

    void onError(String msg);

}
