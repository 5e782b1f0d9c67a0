/*
 * Runnable bound to an OverflowLayoutHelper. Mode 0 just calls updateLayout. Any other mode first
 * moves all overflowed children but the last back to the primary group, then, if the leading view
 * and primary children (except the last) are wider than the content, moves children from the front
 * into the overflow group until they fit and shows the overflow button. If they fit, it starts
 * hiding the overflow container.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public final class OverflowLayoutRunnable implements Runnable {

    public final OverflowLayoutHelper owner;
    public final int mode;

    public OverflowLayoutRunnable(OverflowLayoutHelper owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                this.owner.updateLayout();
                break;
            }

            default: {
                OverflowLayoutHelper helper = this.owner;
                // Without both groups there is nothing to move, so the step returns.
                if (helper.primaryGroup == null || helper.overflowGroup == null) {
                    return;
                }
                int contentWidth = helper.parentView.getWidth() - helper.parentView.getPaddingLeft() - helper.parentView.getPaddingRight();
                // Move every overflowed child except the last one back into the primary group.
                while (helper.overflowGroup.getChildCount() > 1) {
                    // Taking index count-2 each time keeps the overflow group's last child at its
                    // end; adding at 0 keeps order, e.g. overflow [A, B, X] leaves primary
                    // starting A, B and overflow [X].
                    int scrapViewIndex = helper.overflowGroup.getChildCount() - 2;
                    View scrapView = helper.overflowGroup.getChildAt(scrapViewIndex);
                    helper.overflowGroup.removeViewAt(scrapViewIndex);
                    helper.primaryGroup.addView(scrapView, 0);
                }
                if (helper.overflowButton != null) {
                    // 8 is View.GONE; the button's width is counted only once it is shown again
                    // below.
                    helper.overflowButton.setVisibility(8);
                }
                int myWidth = OverflowLayoutHelper.widthOf(helper.leadingView);
                int linecount = helper.primaryGroup.getChildCount();
                // The last primary child is not summed; with one or no children the width is just
                // the leading view's.
                for (int i = 0; i < linecount - 1; i++) {
                    myWidth += OverflowLayoutHelper.widthOf(helper.primaryGroup.getChildAt(i));
                }
                if (myWidth > contentWidth) {
                    if (helper.overflowButton != null) {
                        helper.overflowButton.setVisibility(View.VISIBLE);
                        // The now visible button takes room too, so its width joins the total
                        // before trimming.
                        myWidth += OverflowLayoutHelper.widthOf(helper.overflowButton);
                    }
                    List<View> scrapViews = new ArrayList<>();
                    for (int i = 0; i < linecount - 1; ++i) {
                        View oneWidthMost = helper.primaryGroup.getChildAt(i);
                        // Trims from the front until it fits; e.g. content 300, leading 50,
                        // children 100, 100, 100, button 40: 390 drops to 290 after one view. If
                        // it never fits, every child but the last is taken.
                        myWidth = myWidth - OverflowLayoutHelper.widthOf(oneWidthMost);
                        scrapViews.add(oneWidthMost);
                        if (myWidth <= contentWidth) {
                            break;
                        }
                    }
                    if (!scrapViews.isEmpty()) {
                        helper.primaryGroup.removeViews(0, scrapViews.size());
                        for (int i = 0; i < scrapViews.size(); ++i) {
                            int scrapViewIndex = helper.overflowGroup.getChildCount() - 1;
                            // Each view goes just before the overflow group's last child, keeping
                            // their order; on an empty group the index is -1, which
                            // ViewGroup.addView treats as append.
                            helper.overflowGroup.addView(scrapViews.get(i), scrapViewIndex);
                        }
                    }
                } else {
                    final ViewGroup viewGroup = helper.overflowContainer;
                    if (viewGroup != null && viewGroup.getVisibility() == View.VISIBLE) {
                        final boolean started = helper.overflowHideAnimator.isStarted();
                        if (!started) {
                            // The show animator is cancelled first so the two never run at once,
                            // and a hide already running is not restarted.
                            helper.overflowShowAnimator.cancel();
                            helper.overflowHideAnimator.start();
                        }
                    }
                    break;
                }
                break;
            }
        }
    }
}
