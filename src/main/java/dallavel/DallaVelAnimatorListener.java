package dallavel;

import android.animation.Animator;

import mn.n_2;

import xn.l_2;

import yn.i_2;
import yn.j_2;

public final class DallaVelAnimatorListener extends j_2 implements l_2 {

    public final l_2<Integer, n_2> callback;

    @SuppressWarnings("unchecked")
    public DallaVelAnimatorListener(l_2<? super Integer, n_2> function1) {
        super(1);
        this.callback = (l_2<Integer, n_2>) function1;
    }

    @Override
    public Object invoke(Object varArgs) {
        Animator animator = (Animator) varArgs;
        i_2.f(animator, "it");

        this.callback.invoke(-2);
        return n_2.a;
    }
}
