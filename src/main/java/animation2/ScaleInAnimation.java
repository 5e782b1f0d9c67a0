/*
 * Builds two decelerating 300 ms animators that grow a view's scaleX and scaleY from a chosen
 * start scale to full size, and returns both in one array.
 */
package animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class ScaleInAnimation implements AnimationFactory {
    public final float startScale;

    public ScaleInAnimation(float startScale, int defaultsMask) {
        // When the lowest bit of defaultsMask is set, the given startScale is replaced by 0.5, so
        // the view grows from half size.
        if ((defaultsMask & 1) != 0) {
            startScale = 0.5f;
        }
        this.startScale = startScale;
    }

    @Override
    public Animator[] createAnimators(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1.0f);
        Intrinsics.checkNotNullExpressionValue(scaleX, "scaleX");
        scaleX.setDuration(300);
        scaleX.setInterpolator(new DecelerateInterpolator());
        // Y uses the same start, duration and interpolator as X, so the two scales stay equal
        // throughout.
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1.0f);
        Intrinsics.checkNotNullExpressionValue(scaleY, "scaleY");
        scaleY.setDuration(300);
        scaleY.setInterpolator(new DecelerateInterpolator());
        return new Animator[]{scaleX, scaleY};
    }
}
