package app.animation2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;

import java.util.LinkedHashMap;
import java.util.Map;

/** One ObjectAnimator on a target, its values kept per property name. */
public final class ObjectAnimTask extends AnimationTask {
    public Animator animator = new ObjectAnimator();
    public float[] translationYValues;
    public final Map<String, PropertyValuesHolder> holders = new LinkedHashMap<>();

    @Override // app.animation2.AnimationTask
    public Animator getAnimator() {
        return this.animator;
    }

    @Override // app.animation2.AnimationTask
    public void start2() {
        if (!this.animator.isRunning()) {
            this.animator.start();
        }
    }
}
