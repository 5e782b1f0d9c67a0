/*
 * Adapts a callback for a remark result to a two-argument listener taking a key and a bundle, and
 * passes on the string stored under remark.result.
 */
package app.community.nav;

import android.os.Bundle;

public final class RemarkResultListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> callback;

    @Override
    public Object invoke(Object a, Object b) {
        String s = (String) a;
        Bundle bundle = (Bundle) b;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing entry gives null and the callback is skipped. A stored empty string is still
        // passed on.
        String t = bundle.getString("remark.result", null);
        if (t != null) {
            kotlin.jvm.functions.Function1<String, kotlin.Unit> cb = this.callback;
            if (cb != null) {
                cb.invoke(t);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public RemarkResultListener(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> function1) {
        super(2);
        this.callback = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) function1;
    }
}
