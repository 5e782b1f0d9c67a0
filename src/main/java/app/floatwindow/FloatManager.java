/*
 * Keeps the registry of open float windows by tag and closes them. dismiss looks up the holder,
 * then either removes it at once or starts the config's exit animation with a
 * FloatAnimationListener attached. It returns Unit when a holder was found and null when none was.
 * FloatShowCallback fills the map once a window shows.
 */
package app.floatwindow;

import android.animation.Animator;
import android.view.WindowManager;

import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.widget.ParentFrameLayout;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import overlay.AnimatorFactory;

import kotlin.jvm.internal.Intrinsics;

public final class FloatManager {
   public static final FloatManager INSTANCE = new FloatManager();
   /**
    * Keyed by the config's float tag, as stored by FloatShowCallback.
    */
   public static final ConcurrentHashMap<String, FloatWindowHolder> holders = new ConcurrentHashMap<>();

   public final Unit dismiss(String tag, boolean force) {
      FloatWindowHolder holder = this.getHolder(tag);
      Animator animator = null;
      Unit result;
      if (holder != null) {
         if (force) {
            holder.remove(force);
         } else if (holder.parentLayout != null && (!holder.config.isAnim() || holder.animator != null)) {
            Animator runningAnimator = holder.animator;
            if (runningAnimator != null) {
               runningAnimator.cancel();
            }

            ParentFrameLayout parentLayout = holder.parentLayout;
            Intrinsics.checkNotNull(parentLayout);
            WindowManager.LayoutParams layoutParams = holder.getLayoutParams();
            WindowManager windowManager = holder.getWindowManager();
            FloatConfig config = holder.config;
            Intrinsics.checkNotNullParameter(config, "config");
            AnimatorFactory floatAnimator = config.getFloatAnimator();
            if (floatAnimator != null) {
               animator = floatAnimator.createExitAnimator(parentLayout, layoutParams, windowManager, config.getSidePattern());
            }

            // When the config yields no exit animator, the window is removed immediately.
            if (animator == null) {
               holder.remove(false);
            } else if (!holder.config.isAnim()) {
               holder.config.setAnim(true);
               holder.getLayoutParams().flags = 552;
               animator.addListener(new FloatAnimationListener(holder));
               animator.start();
            }
         }

         result = Unit.INSTANCE;
      } else {
         result = null;
      }

      return result;
   }

   public final FloatWindowHolder getHolder(String tag) {
      // A null tag maps to the "default" key.
      if (tag == null) {
         tag = "default";
      }

      return holders.get(tag);
   }
}
