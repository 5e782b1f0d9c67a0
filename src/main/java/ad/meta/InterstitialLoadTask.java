/*
 * Shows an interstitial. For a placement of lib type 1, it takes a pooled ad into the slot's
 * currentAd, stamps bidTime and tracks the show request. Type 4 must be an AdBase and is played;
 * type 2 must be an AdFeedSlot and is shown; either gets the slot's callback first. An empty pool
 * gives NO_AD, and every other failure gives NOT_SUPPORTED.
 */
package ad.meta;

import android.app.Activity;

import aderror.AdError2;

import ad.config.AdPlacement;

import ads.load.AbsMetaAd;

import ad.analytics.AdTracker;

import adtype.AdBase;
import adtype.AdFeedSlot;

public class InterstitialLoadTask implements Runnable {

   public final InterstitialAdSlot slot;
   public final Activity activity;

   public InterstitialLoadTask(final InterstitialAdSlot slot, Activity activity) {
      this.slot = slot;
      this.activity = activity;
   }

   @Override
   public void run() {
      InterstitialAdSlot interstitialSlot = this.slot;
      Activity host = this.activity;
      AdPlacement placement = interstitialSlot.config.getPlacement(interstitialSlot.slotId);
      if (placement != null && placement.adLibType == 1) {
         // currentAd is overwritten even with null, so a failed take clears any earlier ad.
         interstitialSlot.currentAd = interstitialSlot.manager.takeShowAd(interstitialSlot.slotId, 1, interstitialSlot.getCompatibleTypes());
         if (interstitialSlot.currentAd != null && interstitialSlot.currentAd.adInfo != null) {
            AbsMetaAd ad = interstitialSlot.currentAd;
            ad.bidTime = System.currentTimeMillis();
            AdTracker.trackAdInvokeShow(interstitialSlot.currentAd, interstitialSlot.extras);
            ad = interstitialSlot.currentAd;
            int type = ad.adInfo.getType();
            // The ad has already left the pool, so an ad of the wrong type or class is dropped
            // rather than kept. A null activity also ends in NOT_SUPPORTED.
            if (type != 2) {
               if (type != 4) {
                  interstitialSlot.notifyAdError(AdError2.NOT_SUPPORTED);
                  return;
               }

               if (!(ad instanceof AdBase) || host == null) {
                  interstitialSlot.notifyAdError(AdError2.NOT_SUPPORTED);
                  return;
               }

               AdBase baseAd = (AdBase)ad;
               baseAd.adCallback = interstitialSlot.callback;
               baseAd.play(host);
            } else {
               if (!(ad instanceof AdFeedSlot) || host == null) {
                  interstitialSlot.notifyAdError(AdError2.NOT_SUPPORTED);
                  return;
               }

               AdFeedSlot feedAd = (AdFeedSlot)ad;
               feedAd.adCallback = interstitialSlot.callback;
               feedAd.show(host);
            }
         } else {
            interstitialSlot.notifyAdError(AdError2.NO_AD);
         }
      } else {
         interstitialSlot.notifyAdError(AdError2.NOT_SUPPORTED);
      }
   }
}
