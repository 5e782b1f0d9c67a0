package app.community.nav;

import android.os.Bundle;

/**
 * Forwards "remark.result" to the callback and ignores the request key. A missing key or a null
 * callback makes it a no-op.
 */
public final class RemarkResultListener extends yn.j_2 implements xn.p_2 {

    public final xn.l_2<String, mn.n_2> callback;

    @Override
    public Object invoke(Object a, Object b) {
        String s = (String) a;
        Bundle bundle = (Bundle) b;
        yn.i_2.f(s, "<anonymous parameter 0>");
        yn.i_2.f(bundle, "bundle");
        String t = bundle.getString("remark.result", null);
        if (t != null) {
            xn.l_2<String, mn.n_2> cb = this.callback;
            if (cb != null) {
                cb.invoke(t);
            }
        }
        return mn.n_2.a;
    }

    public RemarkResultListener(xn.l_2<? super String, mn.n_2> function1) {
        super(2);
        this.callback = (xn.l_2<String, mn.n_2>) function1;
    }
}
