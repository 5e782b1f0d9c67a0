/*
 * Reward slot whose callback accepts a null currentAd. Events still reach listener; the time
 * stamp, tracking and bidding win report happen only when an ad is current. The pool supplies only
 * type 2 ads to this slot, and it reports 5 as its lib type. Loading goes through
 * AdLoadController, with this slot as the provider.
 */
package ad.meta;

import androidx.annotation.NonNull;

import adapi.AdErrorListener;

import app.ads2.AdConfigData;

import aderror.AdError2;

import ad.load.AdLoadController;

import ads.load.AbsMetaAd;

import ad.analytics.AdTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class RewardAdSlot implements AdTypeProvider {
   public final AdConfigData config;
   public final int slotId;
   public final AdCacheManager manager;
   public final AdLoadController loader;
   public final Map<String, Object> extras;
   public final RewardAdCallback callback;
   /**
    * Not assigned in this class. The callback reads whatever value it holds when an event fires.
    */
   public AbsMetaAd currentAd;
   public RewardAdListener listener;

   public RewardAdSlot(int slot, AdCacheManager manager, AdConfigData config) {
      this.extras = new HashMap<>();
      this.callback = new RewardAdCallback() {
         @Override
         public void onAdShow(Map<String, String> params) {
            // The listener hears of the display before fillTime is stamped, and before
            // reportBiddingWin removes the rival same-tag bidding ads.
            AdInteractionListener current = listener;
            if (current != null) {
               current.onAdShow(params);
            }

            AbsMetaAd ad = currentAd;
            if (ad != null) {
               ad.fillTime = System.currentTimeMillis();
               AdTracker.trackAdShow(currentAd, extras);
               manager.reportBiddingWin(currentAd);
            }

         }

         @Override
         public void onAdError(@NonNull AdError2 err) {
            AbsMetaAd ad = currentAd;
            if (ad != null) {
               System.currentTimeMillis();
               Objects.requireNonNull(ad);
            }

            AdTracker.trackAdError(currentAd, err, extras);
            AdInteractionListener current = listener;
            if (current != null) {
               current.onAdError(err);
            }

         }

         @Override
         public void onAdClick() {
            AbsMetaAd ad = currentAd;
            if (ad != null) {
               ad.cacheTime = System.currentTimeMillis();
               AdTracker.trackAdClick(currentAd, extras);
            }

            AdInteractionListener current = listener;
            if (current != null) {
               current.onAdClick();
            }

         }

         @Override
         public void onAdClose() {
            AbsMetaAd ad = currentAd;
            if (ad != null) {
               ad.showTime = System.currentTimeMillis();
               AdTracker.trackAdClose(currentAd, extras);
            }

            AdInteractionListener current = listener;
            if (current != null) {
               current.onAdClose();
            }

         }
      };
      this.slotId = slot;
      this.manager = manager;
      this.config = config;
      this.loader = new AdLoadController(this, manager, config);
   }

   @Override
   public int getPosition() {
      return this.slotId;
   }

   @Override
   public Set<Integer> getCompatibleTypes() {
      Set<Integer> result = new HashSet<>(1);
      result.add(2);
      return result;
   }

   /**
    * currentAd may be null here, and it reaches trackAdError unchanged.
    */
   public final void notifyAdError(AdError2 err) {
      AdTracker.trackAdError(currentAd, err, extras);
      AdInteractionListener current = this.listener;
      if (current != null) {
         current.onAdError(err);
      }
   }

   /**
    * The argument is ignored. The slot listener and the loader's callback are both set to null.
    */
   public void clearListener(RewardAdListener adListener) {
      this.listener = null;
      this.loader.callback = null;
   }

   @Override
   public int getAdType() {
      return 5;
   }

   public interface RewardAdListener extends RewardAdCallback, AdErrorListener {
   }

   public interface RewardAdCallback extends AdInteractionListener {
   }
}
