/*
 * Shows a splash ad. With a placement of lib type 3, it takes a pooled ad into the slot's
 * currentAd, stamps bidTime and tracks the show request. Type 3 goes to an AdAdapter through
 * showAd and type 2 to an AdDrawSlot through show, each with the slot's callback set first. Other
 * types, other classes or a null activity give NOT_SUPPORTED; an empty pool gives NO_AD.
 */
package ad.meta;

import android.app.Activity;

import aderror.AdError2;

import ad.config.AdPlacement;

import ads.load.AbsMetaAd;

import ad.analytics.AdTracker;

import adtype.AdAdapter;
import adtype.AdDrawSlot;

public class SplashAdLoadTask implements Runnable {

   public final SplashAdSlot slot;
   public final Activity activity;

   public SplashAdLoadTask(final SplashAdSlot slot, Activity activity) {
      this.slot = slot;
      this.activity = activity;
   }

   @Override
   public void run() {
      SplashAdSlot splashSlot = this.slot;
      Activity host = this.activity;
      AdPlacement placement = splashSlot.config.getPlacement(splashSlot.slotId);
      if (placement != null && placement.adLibType == 3) {
         // Assigned even when null, replacing any earlier ad, so later errors are tracked without
         // it.
         splashSlot.currentAd = splashSlot.manager.takeShowAd(splashSlot.slotId, 3, splashSlot.getCompatibleTypes());
         if (splashSlot.currentAd != null && splashSlot.currentAd.adInfo != null) {
            splashSlot.currentAd.bidTime = System.currentTimeMillis();
            AdTracker.trackAdInvokeShow(splashSlot.currentAd, splashSlot.extras);
            AbsMetaAd ad = splashSlot.currentAd;
            int type = ad.adInfo.getType();
            // The ad is already out of the pool before these checks, so a rejected ad is not put
            // back.
            if (type != 2) {
               if (type != 3) {
                  splashSlot.notifyAdError(AdError2.NOT_SUPPORTED);
                  return;
               }

               if (!(splashSlot.currentAd instanceof AdAdapter) || host == null) {
                  splashSlot.notifyAdError(AdError2.NOT_SUPPORTED);
                  return;
               }

               AdAdapter adapterAd = (AdAdapter)ad;
               adapterAd.adCallback = splashSlot.callback;
               adapterAd.showAd(host);
            } else {
               if (!(splashSlot.currentAd instanceof AdDrawSlot) || host == null) {
                  splashSlot.notifyAdError(AdError2.NOT_SUPPORTED);
                  return;
               }

               AdDrawSlot drawAd = (AdDrawSlot)ad;
               drawAd.adCallback = splashSlot.callback;
               drawAd.show(host);
            }
         } else {
            splashSlot.notifyAdError(AdError2.NO_AD);
         }
      } else {
         splashSlot.notifyAdError(AdError2.NOT_SUPPORTED);
      }
   }
}
