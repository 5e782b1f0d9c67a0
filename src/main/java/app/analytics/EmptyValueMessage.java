package app.analytics;

import kotlin.jvm.internal.Lambda;

public final class EmptyValueMessage extends Lambda implements kotlin.jvm.functions.Function0 {
    public final String key;

    @Override public Object invoke() {
        // Builds the debug log text naming the key whose empty value was dropped.
        return android.support.v4.media.d_2.a(new StringBuilder("公共参数:"), this.key, " --> value.isEmpty()=true，不会被上报");
    }

    public EmptyValueMessage(String key) {
        super(0);
        this.key = key;
    }
}
