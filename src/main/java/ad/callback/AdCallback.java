/*
 * Reports a single ad's load, show and error events to the caller.
 */
package ad.callback;

public interface AdCallback {

    void onError(String msg);

    void onLoaded();

    void onShow();

}
