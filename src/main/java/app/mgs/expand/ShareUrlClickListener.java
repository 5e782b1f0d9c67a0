/*
 * Click callback that starts a link share on the host view with the tag "233", which
 * ShareResultHandler turns into a QR dialog.
 */
package app.mgs.expand;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareUrlClickListener extends Lambda implements Function1 {
    public final MgsExpandView host;

    public ShareUrlClickListener(MgsExpandView host) {
        super(1);
        this.host = host;
    }

    @Override
    public Object invoke(Object view) {
        // Throws if the argument is null or not a View.
        Intrinsics.checkNotNullParameter((View) view, "it");
        MgsExpandView.shareGame(host, "233");

        return Unit.INSTANCE;
    }
}
