/*
 * Interstitial slot. loadAd starts AdLoadController only for placements of lib type 1 and video
 * type 2. InterstitialLoadTask later puts a pooled ad into currentAd and shows it with callback
 * attached. On each event, callback stamps a time on currentAd, tracks the event with extras, and
 * forwards it to listener. On display it also reports the bidding win, which removes rival
 * same-tag ads from the pool.
 */
package ad.meta;

import android.app.Activity;

import androidx.annotation.NonNull;

import adapi.AdErrorListener;

import app.ads2.AdConfigData;

import aderror.AdError2;

import ad.config.AdPlacement;

import ad.load.AdLoadController;

import ads.load.AbsMetaAd;

import util.MainThreadPoster;

import ad.analytics.AdTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class InterstitialAdSlot implements AdTypeProvider {

   public final AdLoadController loader;
   public final AdConfigData config;
   public final int slotId;
   public final AdCacheManager manager;
   public final Map<String, Object> extras;
   public final InterstitialAdCallback callback;
   /**
    * InterstitialLoadTask sets this before showing. Every callback event reads it, so it must be
    * non-null by then.
    */
   public AbsMetaAd currentAd;
   public InterstitialAdListener listener;

   public InterstitialAdSlot(int slot, AdCacheManager manager, AdConfigData config) {
      this.extras = new HashMap<>();
      this.callback = new InterstitialAdCallback() {
         @Override
         public void onAdShow(Map<String, String> params) {
            // The listener hears of the display before reportBiddingWin removes and reports the
            // rival ads.
            currentAd.fillTime = System.currentTimeMillis();
            AdTracker.trackAdShow(currentAd, extras);
            InterstitialAdListener current = listener;
            if (current != null) {
               current.onAdShow(params);
            }

            manager.reportBiddingWin(currentAd);
         }

         @Override
         public void onAdError(@NonNull AdError2 err) {
            AbsMetaAd ad = currentAd;
            System.currentTimeMillis();
            // Throws NullPointerException when no ad is current, so notifyAdError runs only while
            // an ad is current.
            Objects.requireNonNull(ad);
            notifyAdError(err);
         }

         @Override
         public void onAdClick() {
            // Each event stamps one field on currentAd: a click goes into cacheTime, a close into
            // showTime, and a skip into clickTime.
            currentAd.cacheTime = System.currentTimeMillis();
            AdTracker.trackAdClick(currentAd, extras);
            InterstitialAdListener current = listener;
            if (current != null) {
               current.onAdClick();
            }

         }

         @Override
         public void onAdClose() {
            currentAd.showTime = System.currentTimeMillis();
            AdTracker.trackAdClose(currentAd, extras);
            InterstitialAdListener current = listener;
            if (current != null) {
               current.onAdClose();
            }

         }

         @Override
         public void onAdSkip() {
            currentAd.clickTime = System.currentTimeMillis();
            AdTracker.trackAdSkip(currentAd, extras);
            InterstitialAdCallback current = listener;
            if (current != null) {
               current.onAdSkip();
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
      result.add(4);
      result.add(2);
      return result;
   }


   /**
    * adLibType is handed to the loader through setAdLoadType before start. The placement is read
    * inside the posted runnable, at run time.
    */
   public void loadAd(final Activity activity, final int adLibType) {
      MainThreadPoster.post(new Runnable() {
         @Override
         public void run() {
            AdTracker.logLoadStart(InterstitialAdSlot.this.slotId, 1);
            InterstitialAdSlot slot = InterstitialAdSlot.this;
            AdPlacement placement = slot.config.getPlacement(slot.slotId);
            if (placement == null) {
               AdError2 error = AdError2.SLOT_MISSING;
               AdTracker.logLoadError(slot.slotId, 1, error);
               InterstitialAdListener current = slot.listener;
               if (current != null) {
                  current.onLoadFailed(error);
               }

            } else if (placement.adLibType == 1 && placement.videoType == 2) {
               InterstitialAdSlot.this.loader.setAdLoadType(adLibType);
               InterstitialAdSlot.this.loader.start(activity, placement, false);
            } else {
               AdError2 error = AdError2.LIBRARY_MISMATCH;
               AdTracker.logLoadError(slot.slotId, 1, error);
               InterstitialAdListener current = slot.listener;
               if (current != null) {
                  current.onLoadFailed(error);
               }

            }
         }
      });
   }

   /**
    * currentAd may be null, or an earlier ad, when InterstitialLoadTask fails before taking a new
    * one.
    */
   public final void notifyAdError(AdError2 err) {
      AdTracker.trackAdError(currentAd, err, extras);
      InterstitialAdListener current = listener;
      if (current != null) {
         current.onAdError(err);
      }

   }

   /**
    * The argument is not used. Both the listener and the loader's callback are cleared, so no
    * later load or show events reach any listener.
    */
   public void clearListener(InterstitialAdListener adListener) {
      listener = null;
      loader.callback = null;
   }

   @Override
   public int getAdType() {
      return 1;
   }

   /**
    * Adds AdErrorListener, which carries the onLoadFailed calls, to the show events.
    */
   public interface InterstitialAdListener extends InterstitialAdCallback, AdErrorListener {
   }

   public interface InterstitialAdCallback extends AdInteractionListener {

      void onAdSkip();
   }
}
