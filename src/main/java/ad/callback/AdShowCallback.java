package ad.callback;

/**
 * Show, click and close events. The error carries only a message, with no code.
 */
public interface AdShowCallback {

    void onClick();

    void onShow();

    void onClose();

    void onError(String msg);

}
