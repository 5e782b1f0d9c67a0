package app.dallavel;

import android.animation.Animator;
import android.widget.LinearLayout;

import yn.i_2;

/**
 * Hides the layout once the animation ends, then runs the callback.
 */
public final class HideOnEndListener implements Animator.AnimatorListener {
    public final LinearLayout layout;
    public final xn.a onEnd;

    public HideOnEndListener(LinearLayout linearLayout, xn.a function0) {
        this.layout = linearLayout;
        this.onEnd = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        i_2.g(animator, "animator");
        LinearLayout linearLayout = this.layout;
        i_2.e(linearLayout, "dallaVelRootLayout");
        // 4 is View.INVISIBLE, so the layout keeps its space. The layout is hidden before the
        // callback runs, so the callback sees it hidden.
        linearLayout.setVisibility(4);
        this.onEnd.invoke();
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Nothing is done here, because Android also calls onAnimationEnd after a cancel.
        i_2.g(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        i_2.g(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        i_2.g(animator, "animator");
    }
}
