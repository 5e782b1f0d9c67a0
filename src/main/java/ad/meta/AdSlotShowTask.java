/*
 * Runs after FullscreenAdSlot.loadAd posts it to the main thread, and checks the slot's placement
 * before the loader is allowed to start.
 */
package ad.meta;

import android.app.Activity;

import aderror.AdError2;

import ad.config.AdPlacement;

import ad.analytics.AdTracker;

public class AdSlotShowTask implements Runnable {
   public final FullscreenAdSlot slot;
   public final Activity activity;

   public AdSlotShowTask(FullscreenAdSlot slot, Activity activity) {
      this.slot = slot;
      this.activity = activity;
   }

   @Override
   public void run() {
      // The value 4 matches FullscreenAdSlot.getAdType. It is the only placement lib type this
      // task accepts.
      AdTracker.logLoadStart(this.slot.slotId, 4);
      FullscreenAdSlot fullscreenSlot = this.slot;
      AdPlacement placement = fullscreenSlot.config.getPlacement(fullscreenSlot.slotId);
      // A missing placement or one of another lib type stops here without starting the loader. The
      // error is logged and passed to onLoadFailed when a listener is set.
      if (placement == null) {
         AdError2 error = AdError2.SLOT_MISSING;
         AdTracker.logLoadError(fullscreenSlot.slotId, 4, error);
         FullscreenAdSlot.FullscreenAdListener listener = fullscreenSlot.listener;
         if (listener != null) {
            listener.onLoadFailed(error);
         }

      } else if (placement.adLibType != 4) {
         AdError2 error = AdError2.LIBRARY_MISMATCH;
         AdTracker.logLoadError(fullscreenSlot.slotId, 4, error);
         FullscreenAdSlot.FullscreenAdListener listener = fullscreenSlot.listener;
         if (listener != null) {
            listener.onLoadFailed(error);
         }

      } else {
         this.slot.loader.start(this.activity, placement, false);
      }
   }
}
