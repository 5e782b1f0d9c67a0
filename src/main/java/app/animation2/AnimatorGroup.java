package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorSet;

import app.util2.PackageUtils;

import java.util.List;

import kotlin.Lazy;

public final class AnimatorGroup extends AnimationTask {
    public boolean childrenRun;
    public boolean started;
    public Animator animator = new AnimatorSet();
    public final Lazy children = PackageUtils.createLazy(ChildListFactory.INSTANCE);
    /** Set by reverse(); the children are played forwards again before the next show. */
    public boolean reversed;
    /** The set still waits for its first start. */
    public boolean pendingStart = true;

    @Override // app.animation2.AnimationTask
    public Animator getAnimator() {
        return this.animator;
    }

    @Override // app.animation2.AnimationTask
    public void start2() {
        if (((AnimatorSet) this.animator).isRunning()) {
            return;
        }
        Iterable<AnimationTask> iterable = getChildren();
        // children are only started on the first run
        if (!(!this.childrenRun)) {
            iterable = null;
        }
        if (iterable != null) {
            for (AnimationTask animationTask : iterable) {
                animationTask.start2();
            }
        }
        this.childrenRun = true;
        if (!this.started) {
            ((AnimatorSet) this.animator).start();
            this.started = true;
        }
    }

    public final List<AnimationTask> getChildren() {
        return (List) this.children.getValue();
    }

    public final List<AnimationTask> children() {
        return getChildren();
    }

    @Override // app.animation2.AnimationTask
    public void reverse() {
        this.reversed = true;
        super.reverse();
    }
}
