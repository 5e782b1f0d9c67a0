/*
 * Tracks a float window's animation state. Start shows the view and marks the config as animating.
 * End clears that mark, resets the window flags unless an immersive status bar is used, and
 * refreshes focus when the window holds an edit text.
 */
package app.floatwindow;

import android.animation.Animator;
import android.view.View;

import com.lzf.easyfloat.widget.ParentFrameLayout;

public final class FloatAnimatorListener implements Animator.AnimatorListener {
   public final FloatWindowHolder holder;
   public final View view;

   public FloatAnimatorListener(FloatWindowHolder holder, View view) {
      this.holder = holder;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.holder.config.setAnim(false);
      if (!this.holder.config.getImmersionStatusBar()) {
         this.holder.getLayoutParams().flags = 40;
      }

      if (this.holder.config.getHasEditText()) {
         ParentFrameLayout parentLayout = this.holder.parentLayout;
         if (parentLayout != null) {
            // Skipped while the window has no parent layout.
            this.holder.updateFocusable(parentLayout);
         }
      }

   }

   @Override
   public void onAnimationStart(Animator animator) {
      this.view.setVisibility(0);
      this.holder.config.setAnim(true);
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
   }
}
