/*
 * Bridges Android animator callbacks to an AnimationTask. When an animation ends, the task's
 * endAction, if set, receives the animator; the start, repeat and cancel callbacks only check that
 * the task reference is non-null.
 */
package app.animation2;

import android.animation.Animator;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class AnimatorCallbackListener implements Animator.AnimatorListener {
    public final AnimationTask animatiorTask;

    public AnimatorCallbackListener(AnimationTask animatiorTask) {
        this.animatiorTask = animatiorTask;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        if (animator != null) {
            Objects.requireNonNull(this.animatiorTask);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (animator != null) {
            // The field is read at end time, so an action set after this listener was attached
            // still runs; a null animator skips it.
            Function1<? super Animator, Unit> function1 = this.animatiorTask.endAction;
            if (function1 != null) {
                function1.invoke(animator);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        if (animator != null) {
            Objects.requireNonNull(this.animatiorTask);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (animator != null) {
            Objects.requireNonNull(this.animatiorTask);
        }
    }
}
