package app.animation2;

import android.animation.Animator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public abstract class AnimationTask {
    public Function1<? super Animator, Unit> endAction;

    public abstract Animator getAnimator();

    public abstract void start2();
}
