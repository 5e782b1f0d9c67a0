package ad.meta;

import adapi.AdErrorListener;

import app.ads2.AdConfigData;

import ad.load.AdLoadController;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Owns its own AdLoadController. listener may stay null, and callers check it before each call.
 */
public final class FullscreenAdSlot implements AdTypeProvider {
   public final AdConfigData config;
   public final int slotId;
   public final AdCacheManager manager;
   public final AdLoadController loader;
   public final Map<String, Object> extras = new HashMap<>();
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

   @Override
   public Set<Integer> getCompatibleTypes() {
      // Builds a new set on each call, so callers cannot change the slot's types. The set does not
      // contain getAdType's value.
      Set<Integer> result = new HashSet<>(2);
      result.add(5);
      result.add(2);
      return result;
   }

   @Override
   public int getAdType() {
      return 4;
   }

   public interface FullscreenAdListener extends AdInteractionListener, AdErrorListener {
   }
}
