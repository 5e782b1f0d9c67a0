/*
 * Ad lifecycle listener whose errors carry an integer code with the message.
 */
package ad.callback;

public interface AdSkipCallback {

    void onLoaded();

    void onShow();

    void onShowSkip();

    void onClose();

    void onError(int code, String msg);

}
