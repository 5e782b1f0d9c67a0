/*
 * Base for animation units backed by an Animator. Subclasses supply getAnimator and start2, and
 * the end callback lives in the public endAction field, read and written through getOnEnd and
 * setOnEnd.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class AnimationTask {
    public Function1<? super Animator, Unit> endAction;

    public abstract Animator getAnimator();

    public abstract void start2();

    public final Animator requireAnimator() {
        // Throws NullPointerException while the subclass has no animator, so reverse fails before
        // any cast.
        return java.util.Objects.requireNonNull(getAnimator());
    }

    /** Plays the animation backwards from where it stands; endAction runs when it ends. */
    public void reverse() {
        Animator animator = requireAnimator();
        // Other Animator types are left untouched.
        if (animator instanceof AnimatorSet) {
            ((AnimatorSet) animator).reverse();
        } else if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).reverse();
        }
    }

    public final Function1<? super Animator, Unit> getOnEnd() {
        return endAction;
    }

    public final void setOnEnd(Function1<? super Animator, Unit> onEnd) {
        endAction = onEnd;
    }
}
