/*
 * Layout-change listener whose mode picks the branch. Mode 0 re-places q0 of a
 * StyledPlayerControlView when the view's size changes while q0 is showing. Any other mode
 * measures an OverflowLayoutHelper's parent against its center, leading, overflow-button and edge
 * views and flips the helper's compact flag, posting work when the flag changes. When the flag
 * stays off and the width changed, it posts the redistribution step of OverflowLayoutRunnable.
 */
package app.listener;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import java.util.Objects;

public final class DispatchLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (mode) {
            case 0: {
                StyledPlayerControlView playerControlView = (StyledPlayerControlView) target;
                int staticValue = StyledPlayerControlView.D0;
                Objects.requireNonNull(playerControlView);
                // Only size changes count; a move with the same width and height is ignored, as is
                // any change while q0 is hidden.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && playerControlView.q0.isShowing()) {
                    playerControlView.t();
                    // Worked example: view width 1000, q0 width 300, s0 20 gives x 680; q0 height
                    // 200 gives y -220.
                    int width = (playerControlView.getWidth() - playerControlView.q0.getWidth()) - playerControlView.s0;
                    int height = (-playerControlView.q0.getHeight()) - playerControlView.s0;
                    playerControlView.q0.update(v, width, height, -1, -1);
                }
                break;
            }
            default: {
                OverflowLayoutHelper helper = (OverflowLayoutHelper) target;
                // Space left inside the parent's padding on each axis.
                int availableWidth = helper.parentView.getWidth() - helper.parentView.getPaddingLeft() - helper.parentView.getPaddingRight();
                int availableHeight = helper.parentView.getHeight() - helper.parentView.getPaddingBottom() - helper.parentView.getPaddingTop();
                int centerWidth = OverflowLayoutHelper.widthOf(helper.centerGroup);
                ViewGroup viewGroup = helper.centerGroup;
                int horizontalPadding = 0;
                if (viewGroup != null) {
                    // A null center group leaves padding 0, and widthOf gets that null too.
                    horizontalPadding = viewGroup.getPaddingLeft() + 0;
                    horizontalPadding += helper.centerGroup.getPaddingRight();
                }
                int centerHeight = OverflowLayoutHelper.heightOf(helper.centerGroup);
                ViewGroup viewGroup2 = helper.centerGroup;
                if (viewGroup2 != null) {
                    int paddingTop = viewGroup2.getPaddingTop() + 0;
                    // The center height loses its own vertical padding.
                    centerHeight -= paddingTop + helper.centerGroup.getPaddingBottom();
                }
                int leadingWidth = OverflowLayoutHelper.widthOf(helper.leadingView);
                // The narrowest width to allow: leading view plus overflow button.
                int minWidth = leadingWidth + OverflowLayoutHelper.widthOf(helper.overflowButton);
                int max = Math.max(centerWidth - horizontalPadding, minWidth);
                // Twice the edge view's height is added, one for each side.
                int neededHeight = centerHeight + OverflowLayoutHelper.heightOf(helper.edgeView) * 2;
                boolean isTooSmall = false;
                // Compact unless both axes are strictly larger; e.g. available width 400 against a
                // need of 400 is still compact.
                if (!(availableWidth > max && availableHeight > neededHeight)) {
                    isTooSmall = true;
                }
                // Posting only on a flip keeps repeated layouts with the same result from queuing
                // more tasks.
                if (helper.compactMode != isTooSmall) {
                    helper.compactMode = isTooSmall;
                    v.post(new androidx.camera.camera2.internal.b_2(helper, 2));
                }
                boolean isChanged = right - left != oldRight - oldLeft;
                // Posted with View.post, so the redistribution runs after this callback returns
                // rather than inside the layout pass.
                if (!helper.compactMode && isChanged) {
                    v.post(new OverflowLayoutRunnable(helper, 1));
                    break;
                }
                break;
            }
        }
    }

    /**
     * The constructor's action argument is stored as mode.
     */
    public DispatchLayoutChangeListener(Object target, int action) {
        mode = action;
        this.target = target;
    }
}
