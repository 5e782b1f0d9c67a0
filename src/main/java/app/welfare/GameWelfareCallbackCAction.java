/*
 * Zero-argument action that forwards to the retry handler of the layout's current action callback,
 * and does nothing if no callback is set.
 */
package app.welfare;

import com.meta.box.ui.detail.welfare.GameWelfareLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameWelfareCallbackCAction extends Lambda<Unit> implements Function0<Unit> {
    public final GameWelfareLayout layout;

    public GameWelfareCallbackCAction(GameWelfareLayout gameWelfareLayout) {
        super(0);
        this.layout = gameWelfareLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Unit invoke() {
        // Read when invoked rather than when built, so a callback set or replaced on the layout
        // later is the one that runs.
        GameWelfareLayout.WelfareActionCallback callback = this.layout.getActionCallback();
        if (callback != null) {
            callback.onRetry();
        }
        return Unit.INSTANCE;
    }
}
