/*
 * Base listener whose onDisconnected does nothing, so subclasses need only onNetworkChanged.
 */
package network;

public abstract class NetworkListenerAdapter implements NetworkListener {
    @Override
    public void onDisconnected() {
        // No-op
    }
}
