/*
 * Callback interface that receives an event name, its message and a request id.
 */
package selmetra;

public interface MgsEventListener {
    void onMgsEvent(String event, String message, String requestId);
}
