/*
 * Keeps a WifiManager Wi-Fi lock in line with two flags: callers assign wifiLock, set enabled and
 * stayAwake, then call updateWifiLock.
 */
package app.callbacks;

import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;

/** Acquires or releases a Wi-Fi lock depending on the enabled and stay-awake flags. */
public final class WifiLockHolder {

  @Nullable public final WifiManager wifiManager;

  @Nullable public WifiManager.WifiLock wifiLock;
  public boolean stayAwake;
  public boolean enabled;

  public WifiLockHolder(Context context) {
    wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
  }

  public final void updateWifiLock() {
    if (wifiLock == null) {
      return;
    }
    // Both flags must be true to hold the lock; clearing either one releases it on the next
    // update.
    if (enabled && stayAwake) {
      wifiLock.acquire();
    } else {
      wifiLock.release();
    }
  }
}
