/*
 * Listens for networks becoming available or being lost. On either event it logs the event and
 * asks the monitor passed in to refresh its network state.
 */
package app.interactor;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStatusMonitor monitor;

    public NetworkChangeCallback(NetworkStatusMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        timber.log.Timber.Forest.d("jdoe_network onAvailable", new Object[0]);
        // Both callbacks run the same refresh, so the network argument is only null-checked and
        // never passed on.
        NetworkStatusMonitor.refreshNetState(this.monitor);
    }

    @Override
    public void onLost(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        timber.log.Timber.Forest.d("jdoe_network onLost", new Object[0]);
        NetworkStatusMonitor.refreshNetState(this.monitor);
    }
}
