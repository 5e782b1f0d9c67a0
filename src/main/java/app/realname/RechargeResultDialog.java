/*
 * Floating window that reports the outcome of a pay-limit real-name check. It shows the given
 * message and labels its confirm button with the sure string on success or the real-name failure
 * text otherwise. Both the close icon and confirm remove the window, but confirm after a failure
 * first hands reason, source and price to RealNameHelper.reportPayBlocked. createView must run
 * before onBindView, because binding is set only in createView.
 */
package app.realname;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;



import com.meta.box.databinding.DialogRechargeTipResultBinding;
import com.meta.box.party.R;

public final class RechargeResultDialog extends FloatingWindow {
    /**
     * Selects the button label and decides whether confirm reports a block.
     */
    public final boolean success;
    public final String message;
    /**
     * reason, source and price are read only by reportPayBlocked after a failed result.
     */
    public final String reason;
    public final String source;
    public final long price;
    /**
     * Null until createView; each access checks it and throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public DialogRechargeTipResultBinding binding;

    public RechargeResultDialog(boolean success, String message, String reason, String source, long price) {
        this.success = success;
        this.message = message;
        this.reason = reason;
        this.source = source;
        this.price = price;
    }

    /**
     * A failed check leads back to the recharge tips dialog; the result dialog closes either way.
     */
    public final void onSureClick() {
        if (!success) {
            // The report call runs before removeView, while this window is still attached.
            RealNameHelper.reportPayBlocked(reason, source, price);
        }
        removeView();
    }

    @Override
    public View createView(LayoutInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogRechargeTipResultBinding inflate = DialogRechargeTipResultBinding.inflate(inflater);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        // Kept so onBindView can reach the views.
        this.binding = inflate;
        RelativeLayout root = inflate.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onBindView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        DialogRechargeTipResultBinding dialogRechargeTipResultBinding = this.binding;
        if (dialogRechargeTipResultBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRechargeTipResultBinding.tvRechargeTipsDes.setText(this.message);
        // True shows the sure string, and false shows the real-name failure label.
        if (this.success) {
            DialogRechargeTipResultBinding dialogRechargeTipResultBinding2 = this.binding;
            if (dialogRechargeTipResultBinding2 != null) {
                dialogRechargeTipResultBinding2.tvRechargeTipsSure.setText(getContext().getString(R.string.sure));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            DialogRechargeTipResultBinding dialogRechargeTipResultBinding3 = this.binding;
            if (dialogRechargeTipResultBinding3 != null) {
                dialogRechargeTipResultBinding3.tvRechargeTipsSure.setText(getContext().getString(R.string.recharge_real_name_fail));
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        DialogRechargeTipResultBinding dialogRechargeTipResultBinding4 = this.binding;
        if (dialogRechargeTipResultBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The close icon only removes the window and skips the failure report that confirm makes.
        dialogRechargeTipResultBinding4.imgRechargeTipClose.setOnClickListener(v -> removeView());
        DialogRechargeTipResultBinding dialogRechargeTipResultBinding5 = this.binding;
        if (dialogRechargeTipResultBinding5 != null) {
            dialogRechargeTipResultBinding5.tvRechargeTipsSure.setOnClickListener(v -> onSureClick());
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
