/*
 * A shared no-op animator update listener; callers attach INSTANCE instead of allocating their
 * own.
 */
package ui.dialog;

import android.animation.ValueAnimator;

public final class EmptyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public static final EmptyAnimatorUpdateListener INSTANCE = new EmptyAnimatorUpdateListener();

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
