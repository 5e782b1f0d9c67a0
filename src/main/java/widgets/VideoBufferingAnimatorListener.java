/*
 * Animator update listener that copies the animator's current fraction into the buffering view's
 * progress field and then asks the view to redraw.
 */
package widgets;

import android.animation.ValueAnimator;

import com.meta.box.ui.view.VideoBufferingView;

import kotlin.jvm.internal.Intrinsics;

public final class VideoBufferingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoBufferingView view;

    public VideoBufferingAnimatorListener(VideoBufferingView videoBufferingView) {
        this.view = videoBufferingView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        VideoBufferingView videoBufferingView = view;
        // Throws if the stored view is null, before progress is written.
        Intrinsics.checkNotNullParameter(videoBufferingView, "this$0");
        videoBufferingView.progress = valueAnimator.getAnimatedFraction();
        // invalidate requests a redraw, so the next draw sees the new progress.
        videoBufferingView.invalidate();
    }
}
