package app.ui.likeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Detaches the given child from its container once the animation ends.
 */
public final class RemoveViewOnAnimationEnd extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View child;

    public RemoveViewOnAnimationEnd(ViewGroup container, View child) {
        this.container = container;
        this.child = child;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // removeViewInLayout does not request a new layout, so removing the child does not re-lay
        // out the container.
        container.removeViewInLayout(child);
    }
}
