/*
 * Broadcast receiver that logs and makes the monitor refresh its network state for every intent it
 * gets; neither context nor intent is read.
 */
package app.interactor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NetworkStateReceiver extends BroadcastReceiver {
    public final NetworkStatusMonitor monitor;

    public NetworkStateReceiver(NetworkStatusMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        timber.log.Timber.Forest.d("jdoe_network onReceive", new Object[0]);
        NetworkStatusMonitor.refreshNetState(this.monitor);
    }
}
