/*
 * Keeps a view displaced by stored offsets from its recorded layout position, moving it only by
 * the difference from where it is now.
 */
package app.view.motion;

import android.view.View;

import androidx.core.view.ViewCompat;

/** Moves a view by offsets measured from its layout position. */
public class ViewOffsetHelper {
    public int layoutLeft;
    public int layoutTop;
    public int offsetLeft;
    public int offsetTop;
    public final View view;
    public boolean verticalOffsetEnabled = true;
    public boolean horizontalOffsetEnabled = true;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void applyOffsets() {
        View view = this.view;
        // With layoutTop 100, current top 110 and offsetTop 25, the view moves by 15 to 125;
        // layoutTop and layoutLeft must already hold the laid-out position.
        ViewCompat.offsetTopAndBottom(view, this.offsetTop - (view.getTop() - this.layoutTop));
        View view2 = this.view;
        ViewCompat.offsetLeftAndRight(view2, this.offsetLeft - (view2.getLeft() - this.layoutLeft));
    }

    /** Returns true when the offset changed and was applied. */
    public boolean setTopAndBottomOffset(int offset) {
        if (this.verticalOffsetEnabled && this.offsetTop != offset) {
            this.offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }
}
