package app.interactor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.meta.box.data.model.NetStatus;
import com.meta.box.data.model.NetType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** J83: the monitor reads the connected network's kind, and a mobile network's generation from its subtype. */
@RunWith(RobolectricTestRunner.class)
public class NetworkStatusMonitorTest {

    private static NetworkInfo info(int type, int subtype, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, subtype, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    @Test
    public void wifiMobileGenerationAndNoNetworkAreTold() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkStatusMonitor monitor = new NetworkStatusMonitor(app);

        NetworkInfo wifi = info(ConnectivityManager.TYPE_WIFI, 0, true);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, 0, false));
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        connectivity.setActiveNetworkInfo(wifi);
        NetworkStatusMonitor.refreshNetState(monitor);
        assertEquals(NetStatus.Wifi, monitor.netStatus);
        assertEquals(NetType.Wifi, monitor.netType);

        NetworkInfo lte = info(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, lte);
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, info(ConnectivityManager.TYPE_WIFI, 0, false));
        connectivity.setActiveNetworkInfo(lte);
        NetworkStatusMonitor.refreshNetState(monitor);
        assertEquals(NetStatus.Mobile, monitor.netStatus);
        assertEquals(NetType.M4G, monitor.netType);

        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, info(ConnectivityManager.TYPE_MOBILE, 0, false));
        connectivity.setActiveNetworkInfo(null);
        NetworkStatusMonitor.refreshNetState(monitor);
        assertEquals(NetStatus.Unavailable, monitor.netStatus);
        assertEquals(NetType.Unknown, monitor.netType);
    }
}
