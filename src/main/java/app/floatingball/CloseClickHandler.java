/*
 * Click handler that logs "tvClose click" and asks FloatingBallController to close, then returns
 * Unit.
 */
package app.floatingball;

import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public static final CloseClickHandler instance = new CloseClickHandler();

    public CloseClickHandler() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        // Throws if the clicked view is null.
        Intrinsics.checkNotNullParameter(view, "it");
        Object[] os = new Object[0];
        timber.log.Timber.Forest.d("tvClose click", os);
        // close returns without effect when isShowing is false, so a second click does nothing.
        FloatingBallController.instance.close();
        return Unit.INSTANCE;
    }
}
