/*
 * Animator update listener that copies the animator's current fraction into the loading view's
 * progress field and then asks the view to redraw.
 */
package widgets;

import android.animation.ValueAnimator;

import com.meta.box.ui.view.SmallBallLoadingView;

import kotlin.jvm.internal.Intrinsics;

public final class SmallBallAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SmallBallLoadingView view;

    public SmallBallAnimatorListener(SmallBallLoadingView smallBallLoadingView) {
        this.view = smallBallLoadingView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SmallBallLoadingView smallBallLoadingView = view;
        // Throws if the stored view is null, before progress is written.
        Intrinsics.checkNotNullParameter(smallBallLoadingView, "this$0");
        smallBallLoadingView.progress = valueAnimator.getAnimatedFraction();
        // invalidate requests a redraw, so the next draw sees the new progress.
        smallBallLoadingView.invalidate();
    }
}
