/*
 * Fullscreen slot. Loading runs through AdSlotShowTask and AdLoadController; showing takes an ad
 * of lib type 4 and type 5 or 2 from the shared AdCacheManager. The one listener receives both
 * load failures and show events.
 */
package ad.meta;

import android.app.Activity;
import android.view.ViewGroup;

import adapi.AdErrorListener;
import aderror.AdError2;
import ads.load.AbsMetaAd;
import util.MainThreadPoster;

import app.ads2.AdConfigData;

import ad.load.AdLoadController;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class FullscreenAdSlot implements AdTypeProvider {
   public final AdConfigData config;
   public final int slotId;
   public final AdCacheManager manager;
   public final AdLoadController loader;
   public final Map<String, Object> extras = new HashMap<>();
   /**
    * Must be set before loadAd or showAd. If it is left null, failures and events are dropped
    * without notice.
    */
   public FullscreenAdListener listener;

   public FullscreenAdSlot(int slot, AdCacheManager manager, AdConfigData config) {
      this.slotId = slot;
      this.manager = manager;
      this.config = config;
      this.loader = new AdLoadController(this, manager, config);
   }

   @Override
   public int getPosition() {
      return this.slotId;
   }

   /**
    * Builds a new set on each call, so a caller can change the result without affecting the slot.
    */
   @Override
   public Set<Integer> getCompatibleTypes() {
      Set<Integer> result = new HashSet<>(2);
      result.add(5);
      result.add(2);
      return result;
   }

   /** Starts loading this position's banner on the main thread; the loader's callback hears how it ends. */
   public void loadAd(Activity activity) {
      MainThreadPoster.post(new AdSlotShowTask(this, activity));
   }

   /** Takes the loaded banner from the pool and shows it in container; its events reach listener. */
   public void showAd(Activity activity, ViewGroup container) {
      AbsMetaAd ad = manager.takeShowAd(slotId, getAdType(), getCompatibleTypes());
      // A null result also fails this check. takeShowAd has already removed any ad it returned, so
      // an ad of another class is not put back in the pool.
      if (!(ad instanceof adtype.AdPlacement)) {
         if (listener != null) {
            listener.onAdError(AdError2.NO_AD);
         }
         return;
      }
      // Assigned before show, so events fired during show already reach the listener.
      ad.adCallback = listener;
      ((adtype.AdPlacement) ad).show(activity, container);
   }

   @Override
   public int getAdType() {
      return 4;
   }

   public interface FullscreenAdListener extends AdInteractionListener, AdErrorListener {
   }
}
