/*
 * Kotlin click function that checks the View is non-null and removes the host
 * VirtualSimple2Dialog, without running any builder callback.
 */
package app.realname;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HostDismissListener extends Lambda implements Function1 {
    public final VirtualSimple2Dialog host;

    public HostDismissListener(VirtualSimple2Dialog virtualSimple2Dialog) {
        super(1);
        this.host = virtualSimple2Dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.host.removeView();
        return Unit.INSTANCE;
    }
}
