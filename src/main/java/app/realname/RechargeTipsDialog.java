/*
 * Floating window that asks for a name and a number and shows the block reason as its description.
 * createView inflates the layout and keeps the binding, and onBindView wires the views: commit
 * starts disabled, two text watchers call updateCommitState on every edit of either field, the
 * close icon removes the window, and commit clicks go to a DispatchClickListener with code 11.
 * reason, source and price are later read by RechargeResultTracker for the result dialog and
 * event.
 */
package app.realname;

import app.listener.DispatchClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.meta.box.databinding.DialogRechargeTipsBinding;
import com.meta.box.party.R;


import app.util2.PackageUtils;

public final class RechargeTipsDialog extends FloatingWindow {
    /**
     * Held as a kotlin.Lazy built from RealNameViewModelLookup, which throws if Koin has not
     * started when the value is first read.
     */
    public final kotlin.Lazy viewModel$delegate = PackageUtils.createLazy(RealNameViewModelLookup.INSTANCE);
    /**
     * Null until createView; every use checks it and throws UninitializedPropertyAccessException
     * if it is still unset.
     */
    public DialogRechargeTipsBinding binding;
    /**
     * Shown as the description and passed on, with source and price, by RechargeResultTracker.
     */
    public final String reason;
    public final String source;
    public final long price;

    public RechargeTipsDialog(String reason, String source, long price) {
        this.reason = reason;
        this.source = source;
        this.price = price;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogRechargeTipsBinding inflate = DialogRechargeTipsBinding.inflate(inflater);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        // Kept so onBindView and updateCommitState can reach the fields and the commit button.
        this.binding = inflate;
        RelativeLayout root = inflate.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onBindView(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        DialogRechargeTipsBinding dialogRechargeTipsBinding = this.binding;
        if (dialogRechargeTipsBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Disabled up front, so commit stays off until updateCommitState finds both fields filled.
        dialogRechargeTipsBinding.tvRechargeCommit.setEnabled(false);
        DialogRechargeTipsBinding dialogRechargeTipsBinding2 = this.binding;
        if (dialogRechargeTipsBinding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRechargeTipsBinding2.tvRechargeTipsDes.setText(this.reason);
        DialogRechargeTipsBinding dialogRechargeTipsBinding3 = this.binding;
        if (dialogRechargeTipsBinding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each field has its own watcher, and an edit to either one rechecks both fields, so
        // clearing one disables commit again.
        dialogRechargeTipsBinding3.etRechargeName.addTextChangedListener(new RechargeNameWatcher(this));
        DialogRechargeTipsBinding dialogRechargeTipsBinding4 = this.binding;
        if (dialogRechargeTipsBinding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRechargeTipsBinding4.etRechargeNumber.addTextChangedListener(new RechargeNumberWatcher(this));
        DialogRechargeTipsBinding dialogRechargeTipsBinding5 = this.binding;
        if (dialogRechargeTipsBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRechargeTipsBinding5.imgRechargeTipClose.setOnClickListener(v -> removeView());
        DialogRechargeTipsBinding dialogRechargeTipsBinding6 = this.binding;
        if (dialogRechargeTipsBinding6 != null) {
            dialogRechargeTipsBinding6.tvRechargeCommit.setOnClickListener(new DispatchClickListener(this, 11));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Commit is enabled only when both name and number are filled in
    public final void updateCommitState() {
        DialogRechargeTipsBinding dialogRechargeTipsBinding = this.binding;
        if (dialogRechargeTipsBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Whitespace-only input counts as blank, so "  " in either field keeps commit disabled.
        if (!kotlin.text.StringsKt.isBlank(dialogRechargeTipsBinding.etRechargeName.getText().toString())) {
            DialogRechargeTipsBinding dialogRechargeTipsBinding2 = this.binding;
            if (dialogRechargeTipsBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (!kotlin.text.StringsKt.isBlank(dialogRechargeTipsBinding2.etRechargeNumber.getText().toString())) {
                DialogRechargeTipsBinding dialogRechargeTipsBinding3 = this.binding;
                if (dialogRechargeTipsBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each state sets its own background drawable together with the enabled flag, so
                // the look and the clickability change together.
                dialogRechargeTipsBinding3.tvRechargeCommit.setBackground(getContext().getDrawable(R.drawable.bg_ff7211_corner_18));
                DialogRechargeTipsBinding dialogRechargeTipsBinding4 = this.binding;
                if (dialogRechargeTipsBinding4 != null) {
                    dialogRechargeTipsBinding4.tvRechargeCommit.setEnabled(true);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
        // Reached when either field is blank; if the name is blank, the number is never read.
        DialogRechargeTipsBinding dialogRechargeTipsBinding5 = this.binding;
        if (dialogRechargeTipsBinding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRechargeTipsBinding5.tvRechargeCommit.setBackground(getContext().getDrawable(R.drawable.bg_4dff7211_corner_18));
        DialogRechargeTipsBinding dialogRechargeTipsBinding6 = this.binding;
        if (dialogRechargeTipsBinding6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRechargeTipsBinding6.tvRechargeCommit.setEnabled(false);
    }
}
