/*
 * Click callback that starts a QQ share on the host view, passing "QQ", the same type tag
 * ShareResultHandler branches on.
 */
package app.mgs.expand;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QQShareClickListener extends Lambda implements Function1 {
    public final MgsExpandView host;

    public QQShareClickListener(MgsExpandView host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object view) {
        // Throws if the clicked view is null or not a View.
        Intrinsics.checkNotNullParameter((View) view, "it");
        MgsExpandView.shareGame(host, "QQ");

        return Unit.INSTANCE;
    }
}
