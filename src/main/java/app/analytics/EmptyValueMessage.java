package app.analytics;

import yn.j_2;

public final class EmptyValueMessage extends j_2 implements xn.a {
    public final String key;

    @Override public Object invoke() {
        // Builds the debug log text naming the key whose empty value was dropped.
        return android.support.v4.media.d_2.a(android.support.v4.media.e_2.c("公共参数:"), this.key, " --> value.isEmpty()=true，不会被上报");
    }

    public EmptyValueMessage(String key) {
        super(0);
        this.key = key;
    }
}
