/*
 * Callback pair for network changes: a new NetworkType, or a disconnect.
 */
package network;

public interface NetworkListener {
    void onNetworkChanged(NetworkType type);

    void onDisconnected();
}
