package app.anim;

import android.view.View;

import com.meta.box.ui.developer.DeveloperSelectDialog;

/**
 * The developer select dialog's search click (kind 8, the only kind the app builds; the other
 * screens click through their own lambdas).
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object dispatchTarget;

    public ClickDispatcher(Object dispatchTarget, int kind) {
        this.dispatchTarget = dispatchTarget;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        DeveloperSelectDialog selectDialog = (DeveloperSelectDialog) dispatchTarget;
        DeveloperSelectDialog.dispatchSearchClick(selectDialog, v);
    };
}
