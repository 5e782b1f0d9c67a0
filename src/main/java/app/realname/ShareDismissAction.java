/*
 * Click action for the share dialog's outer layout. It starts the share view's dismiss animation
 * and does not remove the window itself.
 */
package app.realname;

import android.view.View;

import com.meta.box.databinding.DialogRealNameShareBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareDismissAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final RealNameShareDialog dialog;

    public ShareDismissAction(RealNameShareDialog realNameShareDialog) {
        super(1);
        this.dialog = realNameShareDialog;
    }

    @Override // xn.Function1
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        DialogRealNameShareBinding dialogRealNameShareBinding = this.dialog.binding;
        // The binding is assigned in createView, so a click before then throws
        // UninitializedPropertyAccessException.
        if (dialogRealNameShareBinding != null) {
            dialogRealNameShareBinding.shareView.startDismissAnim();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
