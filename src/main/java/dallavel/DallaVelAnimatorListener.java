/*
 * Wraps an integer callback as a one-argument Kotlin function over an Animator; each invoke checks
 * that the animator is non-null, then calls the callback with the fixed value -2 and returns Unit.
 */
package dallavel;

import android.animation.Animator;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DallaVelAnimatorListener extends Lambda implements Function1 {

    public final Function1<Integer, Unit> callback;

    @SuppressWarnings("unchecked")
    public DallaVelAnimatorListener(Function1<? super Integer, Unit> function1) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes one argument.
        super(1);
        this.callback = (Function1<Integer, Unit>) function1;
    }

    @Override
    public Object invoke(Object varArgs) {
        Animator animator = (Animator) varArgs;
        Intrinsics.checkNotNullParameter(animator, "it");

        this.callback.invoke(-2);
        return Unit.INSTANCE;
    }
}
