package app.util.view;

import mn.n_2;

import rn.i_2;

import xn.p_2;

/**
 * Runs the runnable once, synchronously, in invokeSuspend and returns the unit value.
 */
@rn.e_2(c = "com.meta.box.util.extension.LifecycleCallback$runMainThread$1", f = "LifecycleExt.kt", l = {}, m = "invokeSuspend")
public final class RunMainThreadContinuation extends i_2 implements p_2 {
    public final Runnable runnable;

    public RunMainThreadContinuation(Runnable runnable, pn.d_2<? super RunMainThreadContinuation> continuation) {
        super(2, (pn.d_2) continuation);
        this.runnable = runnable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0.f_2.r(obj);
        runnable.run();
        return n_2.a;
    }

    @Override
    public final pn.d_2<n_2> create(Object value, pn.d_2<?> completion) {
        // Each call creates a fresh instance that shares the same runnable.
        return (pn.d_2<n_2>) (pn.d_2) new RunMainThreadContinuation(runnable, (pn.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke builds a new instance and runs it immediately. It does not go through any
        // dispatcher.
        return ((RunMainThreadContinuation) create(scope, (pn.d_2) continuation)).invokeSuspend(n_2.a);
    }
}
