package app.interactor;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Both availability and loss trigger the same full refresh, so the monitor recomputes its state
 * itself instead of trusting which event arrived.
 */
public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStatusMonitor this$0;

    public NetworkChangeCallback(NetworkStatusMonitor this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onAvailable(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        super.onAvailable(network);
        timber.log.Timber.Forest.d("jdoe_network onAvailable", new Object[0]);
        NetworkStatusMonitor.refreshNetState(this.this$0);
    }

    @Override
    public void onLost(Network network) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(network, "network");
        super.onLost(network);
        timber.log.Timber.Forest.d("jdoe_network onLost", new Object[0]);
        NetworkStatusMonitor.refreshNetState(this.this$0);
    }
}
