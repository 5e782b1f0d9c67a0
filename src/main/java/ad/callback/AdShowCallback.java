package ad.callback;

/**
 * Load, show and close events. The error carries only a message, with no code.
 */
public interface AdShowCallback {

    void onLoaded();

    void onShow();

    void onClose();

    void onError(String msg);

}
