/*
 * Starts the splash loader when the slot's placement exists and has lib type 3. Otherwise it logs
 * SLOT_MISSING or LIBRARY_MISMATCH under type 3 and forwards the error to onLoadFailed when a
 * listener is set.
 */
package ad.meta;

import android.app.Activity;

import aderror.AdError2;

import ad.config.AdPlacement;

import ad.analytics.AdTracker;

public class SplashAdShowTask implements Runnable {
   public final SplashAdSlot slot;
   public final Activity activity;

   public SplashAdShowTask(SplashAdSlot slot, Activity activity) {
      this.slot = slot;
      this.activity = activity;
   }

   @Override
   public void run() {
      // The start is logged before the placement lookup, so a failed check leaves a start entry
      // followed by an error entry.
      AdTracker.logLoadStart(this.slot.slotId, 3);
      SplashAdSlot splashSlot = this.slot;
      AdPlacement placement = splashSlot.config.getPlacement(splashSlot.slotId);
      if (placement == null) {
         AdError2 error = AdError2.SLOT_MISSING;
         AdTracker.logLoadError(splashSlot.slotId, 3, error);
         SplashAdSlot.SplashAdListener listener = splashSlot.listener;
         if (listener != null) {
            listener.onLoadFailed(error);
         }

      } else if (placement.adLibType != 3) {
         AdError2 error = AdError2.LIBRARY_MISMATCH;
         AdTracker.logLoadError(splashSlot.slotId, 3, error);
         SplashAdSlot.SplashAdListener listener = splashSlot.listener;
         if (listener != null) {
            listener.onLoadFailed(error);
         }

      } else {
         this.slot.loader.start(this.activity, placement, false);
      }
   }
}
