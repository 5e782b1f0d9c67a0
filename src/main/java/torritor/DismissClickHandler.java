/*
 * Click handler, shaped as a one-argument Kotlin function on View, that closes the floating
 * message view by calling close on its listener; invoke forwards to onClick.
 */
package torritor;

import android.view.View;

import com.meta.box.ui.mgs.message.MgsFloatMessageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final MgsFloatMessageView messageView;

    public DismissClickHandler(MgsFloatMessageView mgsFloatMessageView) {
        super(1);
        this.messageView = mgsFloatMessageView;
    }

    @Override
    public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        // A null view throws here, before the listener is touched.
        Intrinsics.checkNotNullParameter(view, "it");
        this.messageView.getListener().close();
    }
}
