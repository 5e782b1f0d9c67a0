/*
 * Builds one linear 300 ms animator that fades a view's alpha from a chosen start value up to
 * fully opaque.
 */
package animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class FadeInAnimation implements AnimationFactory {
    public final float startAlpha;

    public FadeInAnimation(float startAlpha, int defaultsMask) {
        // When the lowest bit of defaultsMask is set, the given startAlpha is replaced by 0, so
        // the view fades in from invisible.
        if ((defaultsMask & 1) != 0) {
            startAlpha = 0.0f;
        }
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1.0f);
        Intrinsics.checkNotNullExpressionValue(animator, "animator");
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        return new Animator[]{animator};
    }
}
