/*
 * No-argument callback that asks the welfare callback to refresh the UI.
 * ShowEnterGameDialogCoroutine wraps it in a ConfirmResultListener for the enter-game dialog's
 * result.
 */
package app.welfare;

import com.meta.box.ui.detail.welfare.GameWelfareDelegate;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RefreshAfterEnterCallback extends Lambda<Unit> implements Function0<Unit> {

    public final GameWelfareDelegate delegate;

    public RefreshAfterEnterCallback(GameWelfareDelegate gameWelfareDelegate) {
        super(0);
        this.delegate = gameWelfareDelegate;
    }

    @Override
    public final Unit invoke() {
        this.delegate.welfareCallback.refreshUi();
        return Unit.INSTANCE;
    }
}
