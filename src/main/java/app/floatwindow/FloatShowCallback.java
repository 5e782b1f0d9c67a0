/*
 * Once showing succeeds, registers a float window in FloatManager's map under its config's float
 * tag; on failure nothing is stored, so getHolder will not find that window.
 */
package app.floatwindow;

import com.lzf.easyfloat.data.FloatConfig;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FloatShowCallback implements FloatWindowHolder.Callback {
   public final FloatConfig config;
   public final FloatWindowHolder holder;

   public FloatShowCallback(FloatConfig config, FloatWindowHolder holder) {
      this.config = config;
      this.holder = holder;
   }

   @Override
   public void onResult(boolean success) {
      if (success) {
         Map<String, FloatWindowHolder> holders = FloatManager.holders;
         String floatTag = this.config.getFloatTag();
         // A null float tag throws here, so nothing is stored under a null key.
         Intrinsics.checkNotNull(floatTag);
         holders.put(floatTag, this.holder);
      }

   }
}
