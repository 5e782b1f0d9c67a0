package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the default network through ConnectivityManager and tells each registered listener the
 * kind of the new connection, or that the connection is gone.
 */
public final class NetworkChangedInteractor {
    private final CopyOnWriteArrayList<NetworkListener> listeners = new CopyOnWriteArrayList<>();

    public NetworkChangedInteractor(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return;
        }
        try {
            connectivityManager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
                    NetworkType type = typeOf(capabilities);
                    for (NetworkListener listener : listeners) {
                        listener.onNetworkChanged(type);
                    }
                }

                @Override
                public void onLost(Network network) {
                    for (NetworkListener listener : listeners) {
                        listener.onDisconnected();
                    }
                }
            });
        } catch (RuntimeException e) {
            timber.log.Timber.e(e, "registerDefaultNetworkCallback");
        }
    }

    public static NetworkType typeOf(NetworkCapabilities capabilities) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.WIFI;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return NetworkType.VPN;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.ETHERNET;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.CELLULAR;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return NetworkType.BLUETOOTH;
        }
        return NetworkType.UNKNOWN;
    }

    public void register(NetworkListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void addListener(NetworkListener listener) {
        register(listener);
    }
}
