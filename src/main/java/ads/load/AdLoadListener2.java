/*
 * Callback reporting a load outcome: success, or an error code and message.
 */
package ads.load;

public interface AdLoadListener2 {
    void onSuccess();

    void onFailed(int code, String message);
}
