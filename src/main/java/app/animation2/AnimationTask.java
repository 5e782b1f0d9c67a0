package app.animation2;

import android.animation.Animator;

import mn.Unit;

import xn.Function1;

public abstract class AnimationTask {
    public Function1<? super Animator, Unit> endAction;

    public abstract Animator getAnimator();

    public abstract void start2();
}
