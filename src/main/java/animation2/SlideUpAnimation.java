/*
 * Builds one 400 ms decelerating animator that moves a view up from one view-height below to its
 * laid-out position.
 */
package animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class SlideUpAnimation implements AnimationFactory {
    @Override
    public Animator[] createAnimators(View view) {
        // The offset comes from the measured height when this runs, so an unmeasured view gives 0
        // and does not slide.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0.0f);
        Intrinsics.checkNotNullExpressionValue(animator, "animator");
        animator.setDuration(400);
        animator.setInterpolator(new DecelerateInterpolator(1.3f));
        return new Animator[]{animator};
    }
}
