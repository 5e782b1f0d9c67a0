package app.ui.click;

import android.view.View;

import app.talnonia.QuitGameDialog;

import app.realname.RechargeWarningDialog;

import kotlin.jvm.internal.Intrinsics;

/** Routes a click to the handler selected by {@code kind}, passing {@code target}. */
public final class ExtraClickDispatcher implements View.OnClickListener {
    /**
     * target must match the type cast in the branch for this kind, or the click throws a
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ExtraClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 6 is the quit-game dialog's confirm; every other kind (10, the other one the app builds)
        // expects a RechargeWarningDialog; the other pages click through their own lambdas.
        switch (this.kind) {
            case 6:
                QuitGameDialog quitGameDialog = (QuitGameDialog) this.target;
                int defaultMode = QuitGameDialog.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(quitGameDialog, "this$0");
                // The confirm callback runs before the dialog closes; a null callback throws and
                // the dialog stays open.
                quitGameDialog.callback.onConfirm();
                quitGameDialog.dismiss();
                return;
            default:
                // A null target fails at the check below rather than inside removeView.
                RechargeWarningDialog rechargeWarningDialog = (RechargeWarningDialog) this.target;
                Intrinsics.checkNotNullParameter(rechargeWarningDialog, "this$0");
                rechargeWarningDialog.removeView();
                return;
        }
    }
}
