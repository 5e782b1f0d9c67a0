/*
 * Turns a fragment result into a plain no-argument callback. The request key and the bundle
 * contents are ignored, so only the fact that a result arrived matters.
 */
package app.community.nav;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmResultListener extends Lambda implements Function2 {
    public final Function0<Unit> callback;

    public ConfirmResultListener(Function0<Unit> function0) {
        super(2);
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        Function0<Unit> function0 = this.callback;
        // With a null callback the result is consumed silently.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
