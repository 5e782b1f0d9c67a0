/*
 * Splash slot. SplashAdLoadTask puts the taken ad into currentAd and attaches callback. On each
 * event, callback stamps a time on that ad, tracks the event with extras, and forwards it to
 * listener. On display it also reports the bidding win, so rival same-tag bidding ads leave the
 * pool. The slot accepts ads of type 3 or 2 and reports 3 as its lib type.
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

public final class SplashAdSlot implements AdTypeProvider {
   public final AdConfigData config;
   public final int slotId;
   public final AdCacheManager manager;
   public final AdLoadController loader;
   public final Map<String, Object> extras;
   public final SplashAdCallback callback;
   /**
    * Must be non-null before the ad fires events, because each callback method dereferences it. In
    * onAdError, requireNonNull throws on null.
    */
   public AbsMetaAd currentAd;
   public SplashAdListener listener;

   public SplashAdSlot(int slot, AdCacheManager manager, AdConfigData config) {
      this.extras = new HashMap<>();
      this.callback = new SplashAdCallback() {
         @Override
         public void onAdShow(Map<String, String> params) {
            // The listener hears of the display before reportBiddingWin removes and reports the
            // rival ads.
            currentAd.fillTime = System.currentTimeMillis();
            AdTracker.trackAdShow(currentAd, extras);
            AdInteractionListener current = listener;
            if (current != null) {
               current.onAdShow(params);
            }

            manager.reportBiddingWin(currentAd);
         }

         @Override
         public void onAdError(@NonNull AdError2 err) {
            AbsMetaAd ad = currentAd;
            System.currentTimeMillis();
            Objects.requireNonNull(ad);
            AdTracker.trackAdError(currentAd, err, extras);
            AdInteractionListener current = listener;
            if (current != null) {
               current.onAdError(err);
            }

         }

         @Override
         public void onAdClick() {
            // A click stamps cacheTime on currentAd, and a close stamps showTime.
            currentAd.cacheTime = System.currentTimeMillis();
            AdTracker.trackAdClick(currentAd, extras);
            AdInteractionListener current = listener;
            if (current != null) {
               current.onAdClick();
            }

         }

         @Override
         public void onAdClose() {
            currentAd.showTime = System.currentTimeMillis();
            AdTracker.trackAdClose(currentAd, extras);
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
      Set<Integer> result = new HashSet<>(2);
      result.add(3);
      result.add(2);
      return result;
   }

   /**
    * SplashAdLoadTask calls this for its failures. At that point currentAd may be null or an
    * earlier ad.
    */
   public final void notifyAdError(AdError2 err) {
      AdTracker.trackAdError(currentAd, err, extras);
      AdInteractionListener current = listener;
      if (current != null) {
         current.onAdError(err);
      }

   }

   /**
    * The argument is ignored. This clears both the slot listener and the loader's callback.
    */
   public void clearListener(SplashAdListener adListener) {
      listener = null;
      loader.callback = null;
   }

   @Override
   public int getAdType() {
      return 3;
   }

   public interface SplashAdListener extends SplashAdCallback, AdErrorListener {
   }

   public interface SplashAdCallback extends AdInteractionListener {
   }
}
