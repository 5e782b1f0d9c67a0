/*
 * Floating window that shows a recharge warning message with a single confirm button. createView
 * inflates the layout and stores its binding, and onBindView then sets the message text and hands
 * confirm clicks to an ExtraClickDispatcher with this window and code 10.
 */
package app.realname;

import app.ui.click.ExtraClickDispatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;


import com.meta.box.databinding.DialogRechargeWarningBinding;

public final class RechargeWarningDialog extends FloatingWindow {
    /**
     * Text placed in the warning view when the window is bound.
     */
    public final String message;
    /**
     * Null until createView; onBindView throws UninitializedPropertyAccessException if it runs
     * first.
     */
    public DialogRechargeWarningBinding binding;

    public RechargeWarningDialog(String message, String extra) {
        this.message = message;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogRechargeWarningBinding inflate = DialogRechargeWarningBinding.inflate(inflater);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        this.binding = inflate;
        RelativeLayout root = inflate.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onBindView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        DialogRechargeWarningBinding dialogRechargeWarningBinding = this.binding;
        if (dialogRechargeWarningBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRechargeWarningBinding.tvRechargeWarning.setText(this.message);
        DialogRechargeWarningBinding dialogRechargeWarningBinding2 = this.binding;
        if (dialogRechargeWarningBinding2 != null) {
            // This is the only click listener set in this window; unlike the other recharge
            // dialogs, no close icon is wired.
            dialogRechargeWarningBinding2.tvRechargeSure.setOnClickListener(new ExtraClickDispatcher(this, 10));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
