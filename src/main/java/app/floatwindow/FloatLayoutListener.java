/*
 * Keeps a float window anchored to its layout-changed gravity when its content is re-measured. On
 * each global layout it compares the holder's stored width and height with the layout's new
 * measured size. When a stored size exists and differs, it shifts the window's x and y, stores the
 * new size and pushes the params to the window manager.
 */
package app.floatwindow;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lzf.easyfloat.widget.ParentFrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class FloatLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final FloatWindowHolder holder;
   public final ParentFrameLayout layout;

   public FloatLayoutListener(FloatWindowHolder holder, ParentFrameLayout layout) {
      this.holder = holder;
      this.layout = layout;
   }

   @Override
   public final void onGlobalLayout() {
      FloatWindowHolder floatHolder = this.holder;
      FrameLayout frameLayout = this.layout;
      Intrinsics.checkNotNullParameter(floatHolder, "this$0");
      Intrinsics.checkNotNullParameter(frameLayout, "$this_apply");
      boolean sizeUnchanged = false;
      boolean notMeasured;
      // A -1 in either stored dimension means no size has been recorded, so no shift is made.
      if (floatHolder.width != -1 && floatHolder.height != -1) {
         notMeasured = false;
      } else {
         notMeasured = true;
      }

      if (floatHolder.width == frameLayout.getMeasuredWidth() && floatHolder.height == frameLayout.getMeasuredHeight()) {
         sizeUnchanged = true;
      }

      // Shift the window so that it stays anchored to its gravity when the content size changes
      if (!notMeasured && !sizeUnchanged) {
         int offset;
         // These masks are the Android Gravity START, END and CENTER_HORIZONTAL values; with START
         // set, x is left unchanged, so the left edge stays put.
         if ((8388611 & floatHolder.config.getLayoutChangedGravity()) != 8388611) {
            if ((8388613 & floatHolder.config.getLayoutChangedGravity()) == 8388613) {
               // Example: END gravity, old width 200 and new width 260 give an offset of 60, so x
               // drops by 60 and the right edge stays fixed.
               offset = frameLayout.getMeasuredWidth() - floatHolder.width;
               floatHolder.getLayoutParams().x -= offset;
            } else if ((floatHolder.config.getLayoutChangedGravity() & 1) == 1 || (floatHolder.config.getLayoutChangedGravity() & 17) == 17) {
               // Example: centred, old 200 and new 260 give 100 − 130 = −30, so x moves back 30
               // and the centre stays put; each half is rounded down by integer division.
               offset = floatHolder.width / 2 - frameLayout.getMeasuredWidth() / 2;
               floatHolder.getLayoutParams().x += offset;
            }
         }

         // The same rule applies vertically, using the TOP, BOTTOM and CENTER_VERTICAL masks.
         if ((48 & floatHolder.config.getLayoutChangedGravity()) != 48) {
            if ((80 & floatHolder.config.getLayoutChangedGravity()) == 80) {
               offset = frameLayout.getMeasuredHeight() - floatHolder.height;
               floatHolder.getLayoutParams().y -= offset;
            } else if ((floatHolder.config.getLayoutChangedGravity() & 16) == 16 || (floatHolder.config.getLayoutChangedGravity() & 17) == 17) {
               offset = floatHolder.height / 2 - frameLayout.getMeasuredHeight() / 2;
               floatHolder.getLayoutParams().y += offset;
            }
         }

         floatHolder.width = frameLayout.getMeasuredWidth();
         floatHolder.height = frameLayout.getMeasuredHeight();
         floatHolder.getWindowManager().updateViewLayout(floatHolder.parentLayout, floatHolder.getLayoutParams());
      }

   }
}
