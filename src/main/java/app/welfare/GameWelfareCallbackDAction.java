/*
 * Zero-argument action with the same effect as its sibling: it asks the layout's action callback
 * to retry, and is a no-op when none is set.
 */
package app.welfare;

import com.meta.box.ui.detail.welfare.GameWelfareLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameWelfareCallbackDAction extends Lambda<Unit> implements Function0<Unit> {
    public final GameWelfareLayout layout;

    public GameWelfareCallbackDAction(GameWelfareLayout gameWelfareLayout) {
        super(0);
        this.layout = gameWelfareLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    @NotNull
    public final Unit invoke() {
        // Fetched on every call, so this action always reaches whatever callback the layout holds
        // at that moment.
        GameWelfareLayout.WelfareActionCallback callback = this.layout.getActionCallback();
        if (callback != null) {
            callback.onRetry();
        }
        return Unit.INSTANCE;
    }
}
