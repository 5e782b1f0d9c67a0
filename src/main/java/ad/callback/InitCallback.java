/*
 * Receives the outcome of an initialization: success, or an error code and message.
 */
package ad.callback;

public interface InitCallback {

    void onInitSuccess();

    void onError(int code, String msg);
}
