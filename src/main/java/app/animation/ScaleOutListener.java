/*
 * Acts as an animator listener that, once the animation it watches ends, cancels the animation
 * held in AnimatorHolder and plays a 100 ms accelerating shrink of the given view on both axes.
 * The wrapped listener is attached to that shrink, so its callbacks report the scale-out, not the
 * watched animation.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import app.volume.AnimatorHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleOutListener implements Animator.AnimatorListener {
    public final Animator.AnimatorListener listener;
    public final View view;

    public ScaleOutListener(View view2, Animator.AnimatorListener animatorListener) {
        this.view = view2;
        this.listener = animatorListener;
    }

    /**
     * Cancel, repeat and start only check their argument; since Animator.cancel() also delivers
     * onAnimationEnd, a cancelled animation still triggers the shrink.
     */
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
    }

    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animation");
        View view = this.view;
        Animator.AnimatorListener listener = this.listener;
        // Stop the shared running animation, then shrink the view to nothing.
        ObjectAnimator current = AnimatorHolder.animator;
        if (current != null) {
            current.cancel();
        }
        // Both axes run from an explicit 1.0 to 0.0, so the shrink starts at full size whatever
        // scale the view had before.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 0.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 0.0F});
        AnimatorSet set = new AnimatorSet();
        set.setDuration(100L);
        set.playTogether(scaleX, scaleY);
        set.addListener(listener);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }
}
