/*
 * Click callback that only dismisses the host view, doing the same as RefreshClickListener.
 */
package app.mgs.expand;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadClickListener extends Lambda implements Function1 {
    public final MgsExpandView host;

    public ReloadClickListener(MgsExpandView host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object view) {
        // Throws if the argument is null or not a View.
        Intrinsics.checkNotNullParameter((View) view, "it");
        host.dismiss();
        return Unit.INSTANCE;
    }
}
