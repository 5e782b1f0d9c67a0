/*
 * Floating window hosting a real-name share view. createView inflates the binding and stores it.
 * onBindView must come after it: it passes the source and game package name to the share view,
 * makes a tap on the outer layout start the share view's dismiss animation, and routes share
 * outcomes to a RealNameShareListener. That listener removes this window or sends analytics.
 */
package app.realname;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meta.box.databinding.DialogRealNameShareBinding;

import app.ui.handlers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RealNameShareDialog extends FloatingWindow {
    public DialogRealNameShareBinding binding;
    /**
     * Source label forwarded to the share view and reused as the source parameter of the share
     * analytics events.
     */
    public final String source;

    public RealNameShareDialog(String source) {
        this.source = source;
    }

    @Override // app.realname.FloatingWindow
    public View createView(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with a LayoutInflater built from the window's own context; the supplied
        // inflater is only null-checked.
        DialogRealNameShareBinding inflate = DialogRealNameShareBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(getContext()))");
        this.binding = inflate;
        ConstraintLayout constraintLayout = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override // app.realname.FloatingWindow
    public void onBindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        DialogRealNameShareBinding dialogRealNameShareBinding = this.binding;
        // Every binding access repeats this check, so calling onBindView before createView throws
        // UninitializedPropertyAccessException at the first one.
        if (dialogRealNameShareBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRealNameShareBinding.shareView.setSource(this.source);
        DialogRealNameShareBinding dialogRealNameShareBinding2 = this.binding;
        if (dialogRealNameShareBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        dialogRealNameShareBinding2.shareView.setGamePackageName(getPackageName2());
        DialogRealNameShareBinding dialogRealNameShareBinding3 = this.binding;
        if (dialogRealNameShareBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout constraintLayout = dialogRealNameShareBinding3.clShareDialog;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.clShareDialog");
        CommonUtils.setClickListenerDefault$default(constraintLayout, 0, new ShareDismissAction(this), 1);
        DialogRealNameShareBinding dialogRealNameShareBinding4 = this.binding;
        if (dialogRealNameShareBinding4 != null) {
            dialogRealNameShareBinding4.shareView.setListener(new RealNameShareListener(this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
