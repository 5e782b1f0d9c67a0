/*
 * Keeps a PowerManager wake lock in line with two flags: callers assign wakeLock, set enabled and
 * stayAwake, then call updateWakeLock.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.Nullable;

/** Acquires or releases a wake lock depending on the enabled and stay-awake flags. */
public final class WakeLockHolder {

  @Nullable public final PowerManager powerManager;

  @Nullable public PowerManager.WakeLock wakeLock;
  public boolean stayAwake;
  public boolean enabled;

  public WakeLockHolder(Context context) {
    powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
  }

  @SuppressLint("WakelockTimeout")
  public final void updateWakeLock() {
    if (wakeLock == null) {
      return;
    }
    // Both flags must be true to hold the lock; clearing either one releases it on the next
    // update.
    if (enabled && stayAwake) {
      wakeLock.acquire();
    } else {
      wakeLock.release();
    }
  }
}
