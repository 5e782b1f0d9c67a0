/*
 * Animator update listener that sets the helper's background view, center group and bottom group
 * to the animated float alpha, skipping nulls; it behaves the same as FadeAnimatorUpdateListener.
 */
package app.listener;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class OwnerAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverflowLayoutHelper owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        OverflowLayoutHelper helper = this.owner;
        Objects.requireNonNull(helper);
        // The animator must yield Float values; anything else fails on this cast.
        float alpha = (Float) animation.getAnimatedValue();
        View view = helper.backgroundView;
        if (view != null) {
            view.setAlpha(alpha);
        }
        ViewGroup viewGroup = helper.centerGroup;
        if (viewGroup != null) {
            viewGroup.setAlpha(alpha);
        }
        ViewGroup viewGroup3 = helper.bottomGroup;
        if (viewGroup3 != null) {
            viewGroup3.setAlpha(alpha);
        }
    }

    public OwnerAlphaUpdateListener(OverflowLayoutHelper adapter) {
        owner = adapter;
    }
}
