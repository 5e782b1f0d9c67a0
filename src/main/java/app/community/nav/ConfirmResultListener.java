package app.community.nav;

import android.os.Bundle;

import mn.Unit;

import xn.Function0;
import xn.Function2;

import yn.Intrinsics;
import yn.Lambda;

/**
 * Fragment-result listener that ignores both the request key and the bundle contents and only runs
 * the callback. A null callback makes it a no-op.
 */
public final class ConfirmResultListener extends Lambda implements Function2 {
    public final Function0<Unit> callback;

    public ConfirmResultListener(Function0<Unit> function0) {
        super(2);
        this.callback = function0;
    }

    @Override // xn.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        Function0<Unit> function0 = this.callback;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
