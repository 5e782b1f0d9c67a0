/*
 * Passes the save flag of a fragment result, stored under result_save_data, to a Boolean callback
 * and ignores the request key.
 */
package app.community.nav;

import android.os.Bundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveResultListener extends Lambda implements Function2 {
    public final Function1<Boolean, Unit> callback;

    public SaveResultListener(Function1<? super Boolean, Unit> function1) {
        super(2);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Function1<Boolean, Unit> function1 = this.callback;
        // With a null callback the bundle is not read; an absent key yields false.
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(bundle.getBoolean("result_save_data", false)));
        }
        return Unit.INSTANCE;
    }
}
