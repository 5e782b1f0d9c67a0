/*
 * Checks connectivity through ConnectivityManager, and derives two values through ValueProvider:
 * the market package name, and whether that package is enabled on the device. targetEnabled reads
 * targetPackage, so the package name is resolved before the enabled state is checked.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import provider.ValueProvider;

public class NetworkUtils {

    /**
     * Set once at class load by passing a fixed external-storage path to androidx.room.util.c_2.b.
     */
    public static boolean debugEnabled = androidx.room.util.c_2.b
            ("/sdcard/com.xiaomi.market.sdk/sdk_debug");
    public static ValueProvider targetPackage;
    public static volatile ValueProvider targetEnabled;

    static {
        targetPackage = new ValueProvider(1) {
            @Override
            public Object compute() {
                // Gives an empty string when market is unsupported or the test server is in use,
                // and targetEnabled turns an empty name into false.
                return BuildEnv.supportsMarket() && !BuildEnv.useTestServer() ? "com.xiaomi.market" : "";
            }
        };
        // 目标应用是否处于启用状态
        targetEnabled = new ValueProvider(1) {
            @Override
            public Object compute() {
                String appPkg = (String) targetPackage.get();
                if (!TextUtils.isEmpty(appPkg)) {
                    try {
                        // AppContext.getContext throws IllegalArgumentException, and the catch
                        // below turns that, or an unknown package, into false.
                        PackageManager pm = AppContext
                                .getContext().getPackageManager();
                        int setting = pm.getApplicationEnabledSetting(appPkg);
                        // Only DEFAULT and ENABLED count as enabled, so any DISABLED state gives
                        // false.
                        return setting == PackageManager
                                .COMPONENT_ENABLED_STATE_DEFAULT
                                || setting == PackageManager
                                .COMPONENT_ENABLED_STATE_ENABLED;
                    } catch (Exception e) {
                        return false;
                    }
                }
                return false;
            }
        };
    }

    public NetworkUtils() {
    }

    /**
     * Requires a non-null context, since it is dereferenced without a check.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivity =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, and the next line turns that into false.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        } else {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Only the network type is compared here, not whether the link is connected.
            return info != null && info.getType() ==
                    ConnectivityManager.TYPE_WIFI;
        }
    }
}
