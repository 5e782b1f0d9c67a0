/*
 * Two-outcome callback: onSuccess receives a result string, and onFailed receives an error
 * message.
 */
package app.metaverse;

public interface ResultCallback {
    void onSuccess(String result);

    void onFailed(String errorMsg);
}
