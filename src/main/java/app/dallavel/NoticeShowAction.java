package app.dallavel;

import mn.n_2;

import xn.l_2;

import yn.j_2;

/**
 * Zero-argument action that always passes true to the wrapped callback.
 */
public final class NoticeShowAction extends j_2 implements xn.a {
    public final l_2<Boolean, n_2> callback;

    @Override
    public Object invoke() {
        this.callback.invoke(Boolean.TRUE);
        return n_2.a;
    }

    public NoticeShowAction(l_2<? super Boolean, n_2> function1) {
        super(0);
        this.callback = (l_2<Boolean, n_2>) function1;
    }
}
