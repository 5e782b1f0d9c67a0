/*
 * Starts loading for a RewardAdSlot when its placement exists and has lib type 5. Otherwise it
 * logs SLOT_MISSING or LIBRARY_MISMATCH and passes the error to onLoadFailed if a listener is set.
 */
package ad.meta;

import android.app.Activity;

import aderror.AdError2;

import ad.config.AdPlacement;

import ad.analytics.AdTracker;

public class RewardAdShowTask implements Runnable {
   public final RewardAdSlot slot;
   public final Activity activity;

   public RewardAdShowTask(RewardAdSlot slot, Activity activity) {
      this.slot = slot;
      this.activity = activity;
   }

   @Override
   public void run() {
      // The value 5 matches RewardAdSlot.getAdType. It serves both as the tracker's type and as
      // the required placement lib type.
      AdTracker.logLoadStart(this.slot.slotId, 5);
      RewardAdSlot rewardSlot = this.slot;
      AdPlacement placement = rewardSlot.config.getPlacement(rewardSlot.slotId);
      if (placement == null) {
         AdError2 error = AdError2.SLOT_MISSING;
         AdTracker.logLoadError(rewardSlot.slotId, 5, error);
         RewardAdSlot.RewardAdListener listener = rewardSlot.listener;
         if (listener != null) {
            listener.onLoadFailed(error);
         }

      } else if (placement.adLibType != 5) {
         AdError2 error = AdError2.LIBRARY_MISMATCH;
         AdTracker.logLoadError(rewardSlot.slotId, 5, error);
         RewardAdSlot.RewardAdListener listener = rewardSlot.listener;
         if (listener != null) {
            listener.onLoadFailed(error);
         }

      } else {
         // The activity goes to the loader as given, even when it is null.
         this.slot.loader.start(this.activity, placement, false);
      }
   }
}
