/*
 * Adapts QQ UI listener events to a two-argument callback taking a success flag and a payload:
 * completion passes true with the result, while cancel and error pass false. A null callback turns
 * every event into a no-op.
 */
package share2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareCallback extends com.tencent.tauth.DefaultUiListener {
    public final Function2<Boolean, Object, Unit> callback;

    public ShareCallback(Function2<? super Boolean, Object, Unit> function2) {
        this.callback = (Function2<Boolean, Object, Unit>) function2;
    }

    @Override
    public void onCancel() {
        Function2<Boolean, Object, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(Boolean.FALSE, null);
        }
    }

    @Override
    public void onError(com.tencent.tauth.UiError error) {
        Function2<Boolean, Object, Unit> function2 = this.callback;
        if (function2 != null) {
            // The error is passed in its string form, or as "null" when the error itself is null.
            function2.invoke(Boolean.FALSE, String.valueOf(error));
        }
    }

    @Override
    public void onComplete(Object obj) {
        Function2<Boolean, Object, Unit> function2 = this.callback;
        if (function2 != null) {
            function2.invoke(Boolean.TRUE, obj);
        }
    }
}
