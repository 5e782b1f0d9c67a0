/*
 * Animator listener that, when an animation ends, sets a stored layout to INVISIBLE and then
 * invokes a stored no-argument callback. The start, repeat and cancel events only null-check their
 * argument.
 */
package app.dallavel;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnEndListener implements Animator.AnimatorListener {
    public final LinearLayout layout;
    public final kotlin.jvm.functions.Function0 onEnd;

    public HideOnEndListener(LinearLayout linearLayout, kotlin.jvm.functions.Function0 function0) {
        this.layout = linearLayout;
        this.onEnd = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
        LinearLayout linearLayout = this.layout;
        // Throws if the constructor was given a null layout, so in that case neither the hide nor
        // the callback happens.
        Intrinsics.checkNotNullExpressionValue(linearLayout, "dallaVelRootLayout");
        // INVISIBLE, so the layout keeps its space. The layout is hidden before the
        // callback runs, so the callback sees it hidden.
        linearLayout.setVisibility(View.INVISIBLE);
        // The callback's return value is discarded.
        this.onEnd.invoke();
    }

    /**
     * Nothing happens here, but Android follows a cancel with onAnimationEnd, so a cancelled
     * animation still hides the layout and runs the callback.
     */
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkParameterIsNotNull(animator, "animator");
    }
}
