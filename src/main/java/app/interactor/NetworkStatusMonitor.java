/*
 * Tracks an application's current network status and type. The constructor registers a
 * connectivity broadcast receiver and a ConnectivityManager network callback: the default-network
 * callback on API 24 and up, a general request below. refreshNetState reads the mobile, Wi-Fi and
 * active NetworkInfo, derives a NetStatus, maps it to a NetType (mobile subtypes through
 * resolveNetType), and stores both under the monitor's lock when either changed. Listeners taking
 * (old type, new type) sit in netLifecycleCallback and are reached through dispatchNetworkChanged
 * only when the type changes.
 */
package app.interactor;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.meta.box.BuildConfig;
import com.meta.box.data.model.NetStatus;
import com.meta.box.data.model.NetType;
import com.meta.box.util.extension.LifecycleCallback;


public final class NetworkStatusMonitor {
    public final Application application;
    /**
     * Volatile so reads outside the lock see the latest value; both fields are written only inside
     * the synchronized block of refreshNetState.
     */
    public volatile NetStatus netStatus = NetStatus.Unknown;
    public volatile NetType netType = NetType.Unknown;
    /**
     * Holds listeners called with the previous and the new NetType.
     */
    public final LifecycleCallback<kotlin.jvm.functions.Function2<NetType, NetType, kotlin.Unit>> netLifecycleCallback = new LifecycleCallback<>();
    public final kotlin.Lazy receiverLazy;
    public final kotlin.Lazy networkCallbackLazy;

    public static final void refreshNetState(final NetworkStatusMonitor networkStatusMonitor) {
        try {
            // Any exception in the whole refresh is caught and printed, leaving the stored status
            // and type unchanged.
            ConnectivityManager connectivityManager = (ConnectivityManager) networkStatusMonitor.application.getSystemService("connectivity");
            if (connectivityManager == null) {
                return;
            }
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            NetStatus netStatus;
            if (activeNetworkInfo == null) {
                // With no active network, a connected mobile network wins over Wi-Fi: mobile and
                // Wi-Fi both connected gives Mobile, and networkInfo stays the mobile info for the
                // subtype lookup.
                if (networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting())) {
                    netStatus = NetStatus.Mobile;
                } else if (networkInfo2 == null || !networkInfo2.isConnected() && !networkInfo2.isConnectedOrConnecting()) {
                    netStatus = NetStatus.Unavailable;
                    networkInfo = activeNetworkInfo;
                } else {
                    netStatus = NetStatus.Wifi;
                    networkInfo = networkInfo2;
                }
            } else if (activeNetworkInfo.isConnected() || activeNetworkInfo.isConnectedOrConnecting()) {
                // With a connected active network that is not Wi-Fi, a connected mobile network labels
                // it Mobile; anything else labels it Wifi. The active info is then used for the subtype.
                netStatus = activeNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI && networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting())
                        ? NetStatus.Mobile : NetStatus.Wifi;
                networkInfo = activeNetworkInfo;
            } else if (networkInfo != null && (networkInfo.isConnected() || networkInfo.isConnectedOrConnecting())) {
                netStatus = NetStatus.Mobile;
            } else if (networkInfo2 == null || !networkInfo2.isConnected() && !networkInfo2.isConnectedOrConnecting()) {
                netStatus = NetStatus.Unavailable;
                networkInfo = activeNetworkInfo;
            } else {
                netStatus = NetStatus.Wifi;
                networkInfo = networkInfo2;
            }
            NetType netType;
            // Only Mobile looks at the subtype; Unknown and Unavailable both map to
            // NetType.Unknown.
            switch (netStatus) {
                case Unknown:
                case Unavailable:
                    netType = NetType.Unknown;
                    break;
                case Wifi:
                    netType = NetType.Wifi;
                    break;
                case Mobile:
                    netType = networkStatusMonitor.resolveNetType(networkInfo);
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            timber.log.Timber.Forest.d("jdoe_network oldType:%s oldStatus:%s newNetType:%s newNetStatus:%s", new Object[]{networkStatusMonitor.netType, networkStatusMonitor.netStatus, netType, netStatus});
            // The unlocked check skips locking when nothing changed; the recheck inside the lock
            // stops a second thread that computed the same change from dispatching it again.
            if (netType != networkStatusMonitor.netType || netStatus != networkStatusMonitor.netStatus) {
                synchronized (networkStatusMonitor) {
                    if (netType != networkStatusMonitor.netType || netStatus != networkStatusMonitor.netStatus) {
                        // A status-only change stores the new status without dispatch, e.g.
                        // Unavailable to Unknown keeps NetType.Unknown on both sides.
                        if (netType != networkStatusMonitor.netType) {
                            networkStatusMonitor.dispatchNetworkChanged(networkStatusMonitor.netType, netType);
                        }
                        networkStatusMonitor.netType = netType;
                        networkStatusMonitor.netStatus = netStatus;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NetworkStatusMonitor(final Application application) {
        this.application = application;
        final class ReceiverInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            ReceiverInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new NetworkStateReceiver(NetworkStatusMonitor.this);
            }
        }
        // The receiver is created on the first getValue, which happens a few lines below during
        // registration.
        this.receiverLazy = kotlin.LazyKt.lazy(new ReceiverInitializer());
        final class NetworkCallbackInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            NetworkCallbackInitializer() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new NetworkChangeCallback(NetworkStatusMonitor.this);
            }
        }
        this.networkCallbackLazy = kotlin.LazyKt.lazy(new NetworkCallbackInitializer());
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService("connectivity");
        // Registration happens before the null check, so the receiver is registered even when no
        // ConnectivityManager is returned.
        application.registerReceiver((BroadcastReceiver) this.receiverLazy.getValue(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        if (connectivityManager == null) {
            timber.log.Timber.Forest.d("connectivityManager == null", new Object[0]);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                connectivityManager.registerDefaultNetworkCallback((ConnectivityManager.NetworkCallback) this.networkCallbackLazy.getValue());
                return;
            } catch (Throwable th) {
                // A registration failure is wrapped in a result that is dropped, so the
                // constructor does not throw.
                kotlin.ResultKt.createFailure(th);
                return;
            }
        }
        try {
            // An empty NetworkRequest built with default settings is used as the request below API
            // 24.
            connectivityManager.registerNetworkCallback(new NetworkRequest.Builder().build(), (ConnectivityManager.NetworkCallback) this.networkCallbackLazy.getValue());
        } catch (Throwable th2) {
            kotlin.ResultKt.createFailure(th2);
        }
    }

    /**
     * netType is the previous type and netType2 the new one.
     */
    public final void dispatchNetworkChanged(final NetType netType, final NetType netType2) {
        if (BuildConfig.LOG_DEBUG) {
            StringBuilder message = new StringBuilder("dispatchNetworkChanged netStatus:");
            message.append(this.netStatus);
            message.append(", netType:");
            message.append(netType);
            message.append("->");
            message.append(netType2);
            timber.log.Timber.Forest.d(message.toString(), new Object[0]);
        }
        final class PostAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            PostAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                kotlin.jvm.functions.Function2 function2 = (kotlin.jvm.functions.Function2) o;
                // only notify if no newer change has replaced this type
                if (NetworkStatusMonitor.this.netType == netType2) {
                    function2.invoke(netType, netType2);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // The action is handed to netLifecycleCallback.post and expects a listener Function2 as
        // its argument.
        this.netLifecycleCallback.post(new PostAction());
    }

    public final NetType resolveNetType(final NetworkInfo networkInfo) {
        // A null networkInfo gives a null subtype, which matches no group and ends as Unknown.
        final Integer valueOf = networkInfo == null ? null : Integer.valueOf(networkInfo.getSubtype());
        // Subtype groups: 0 gives Unknown; 1, 2, 4, 7, 11, 16 give M2G; 3, 5, 6, 8, 9, 10, 12, 14,
        // 15, 17 give M3G; 13, 18, 19 give M4G; 20 gives M5G; e.g. 13 gives M4G, and 21 falls
        // through to Unknown.
        return (valueOf != null && valueOf.intValue() == 0) ? NetType.Unknown : ((valueOf != null && valueOf.intValue() == 16) || (valueOf != null && valueOf.intValue() == 2) || (valueOf != null && valueOf.intValue() == 1) || (valueOf != null && valueOf.intValue() == 4) || (valueOf != null && valueOf.intValue() == 7) || (valueOf != null && valueOf.intValue() == 11)) ? NetType.M2G : ((valueOf != null && valueOf.intValue() == 3) || (valueOf != null && valueOf.intValue() == 5) || (valueOf != null && valueOf.intValue() == 6) || (valueOf != null && valueOf.intValue() == 8) || (valueOf != null && valueOf.intValue() == 9) || (valueOf != null && valueOf.intValue() == 10) || (valueOf != null && valueOf.intValue() == 12) || (valueOf != null && valueOf.intValue() == 14) || (valueOf != null && valueOf.intValue() == 15) || (valueOf != null && valueOf.intValue() == 17)) ? NetType.M3G : ((valueOf != null && valueOf.intValue() == 13) || (valueOf != null && valueOf.intValue() == 18) || (valueOf != null && valueOf.intValue() == 19)) ? NetType.M4G : (valueOf != null && valueOf.intValue() == 20) ? NetType.M5G : NetType.Unknown;
    }
}
