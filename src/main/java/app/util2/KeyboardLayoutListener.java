/*
 * Resizes the activity's content view on each global layout so it fits above the soft keyboard,
 * reading and updating the state held on its SoftKeyboardAdjuster. The first callback records the
 * view's original height. After that, whenever the visible height changes, the content height is
 * set to the visible height or restored to the original.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SoftKeyboardAdjuster adjuster;

    public KeyboardLayoutListener(SoftKeyboardAdjuster adjuster) {
        this.adjuster = adjuster;
    }

    @Override
    public void onGlobalLayout() {
        // Recorded on the first callback, before the activity check, because the view's height is
        // only known once layout has run.
        if (adjuster.firstLayout) {
            adjuster.originalHeight = adjuster.contentView.getHeight();
            adjuster.firstLayout = false;
        }
        if (adjuster.activityRef.get() == null)
            return;  // 弱引用已被回收，不做处理
        Activity activity = adjuster.activityRef.get();
        Rect r = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBarHeight = r.top;
        Rect contentRect = new Rect();
        adjuster.contentView.getWindowVisibleDisplayFrame(contentRect);
        // Adding the status bar height (the top of the visible frame) measures the visible area
        // from the top of the screen. Example: a frame top of 60 and bottom of 1200, with a status
        // bar of 60, give 1200.
        int visibleHeight = contentRect.bottom - contentRect.top + statusBarHeight;
        // Skipping unchanged heights stops requestLayout from starting another layout pass that
        // would call back here again.
        if (visibleHeight == adjuster.lastVisibleHeight) {
            return;
        }
        int screenHeight = adjuster.contentView.getRootView().getHeight();
        int heightDiff = screenHeight - visibleHeight;
        // The keyboard counts as open when it hides more than a quarter of the root view. Example:
        // a root of 2000 and a visible height of 1200 give a difference of 800, which is above
        // 500, so the height becomes 1200.
        if (heightDiff > screenHeight / 4) {
            // 键盘弹出，高度设为可见区域高度
            adjuster.contentLayoutParams.height = screenHeight - heightDiff + 0;
        } else {
            // 键盘收起，恢复原始高度
            adjuster.contentLayoutParams.height = adjuster.originalHeight;
        }
        adjuster.contentView.requestLayout();
        adjuster.lastVisibleHeight = visibleHeight;
    }
}
