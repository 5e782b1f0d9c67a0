/*
 * Shows a centered, cancelable confirmation dialog with cancel and confirm buttons, which can also
 * be dismissed by back press or an outside tap. Callers set the optional cancel and confirm
 * callbacks before showing it. init wires each button to run its callback, if one is set, and then
 * dismiss the dialog. The view binding is created lazily by the lifecycle-bound property through
 * BindingInflater. Both callbacks are cleared in onDestroyView, so they must be set again if the
 * view is created anew.
 */
package com.meta.box.ui.editor;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.meta.box.databinding.DialogEnsureDeleteUgcProjectBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.ui.handlers.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import android.view.Gravity;

public final class EditorDeleteProjectDialog extends BaseDialogFragment {

    public static final Companion Companion = new Companion(null);

    /**
     * getBinding reads the binding through this delegate, passing the property reference held in
     * $$delegatedProperties[0].
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(EditorDeleteProjectDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogEnsureDeleteUgcProjectBinding;", 0)};
    private Function0<Unit> cancel;
    private Function0<Unit> confirm;

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int marginHorizontal(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Converts 46 dp to pixels, rounded to the nearest pixel. At density 2.0 this gives 46 *
        // 2.0 + 0.5 = 92.5, which the cast truncates to 92.
        return (int) ((46.0f * displayMetrics.density) + 0.5f);
    }

    @Override
    public DialogEnsureDeleteUgcProjectBinding getBinding() {
        return (DialogEnsureDeleteUgcProjectBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Function0<Unit> getCancel() {
        return this.cancel;
    }

    public final Function0<Unit> getConfirm() {
        return this.confirm;
    }

    @Override
    public int gravity() {
        return Gravity.CENTER;
    }

    @Override
    public void init() {
        TextView tvCancel = getBinding().tvCancel;
        // Each button dispatches to its static handler, which runs the matching callback and then
        // dismisses the dialog.
        CommonUtils.setClickListenerDefault(tvCancel, 0, it -> onCancelClick(this, it), 1);
        TextView tvConfirm = getBinding().tvConfirm;
        CommonUtils.setClickListenerDefault(tvConfirm, 0, it -> onConfirmClick(this, it), 1);
    }

    @Override
    public boolean isBackPressedDismiss() {
        return true;
    }

    @Override
    public boolean isClickOutsideDismiss() {
        return true;
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onDestroyView() {
        // Releases both callbacks before the base class tears down the view, so the dialog keeps
        // no references to them after this point.
        this.confirm = null;
        this.cancel = null;
        super.onDestroyView();
    }

    public final void setCancel(Function0<Unit> function0) {
        this.cancel = function0;
    }

    public final void setConfirm(Function0<Unit> function0) {
        this.confirm = function0;
    }

    private static Unit onCancelClick(EditorDeleteProjectDialog editorDeleteProjectDialog, View it) {
        // A null callback is skipped, but the dialog is still dismissed. dismissAllowingStateLoss
        // lets the dismissal go ahead even after the fragment's state has been saved.
        Function0<Unit> function0 = editorDeleteProjectDialog.cancel;
        if (function0 != null) {
            function0.invoke();
        }
        editorDeleteProjectDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    private static Unit onConfirmClick(EditorDeleteProjectDialog editorDeleteProjectDialog, View it) {
        // Same order as cancel: the confirm callback runs first, then the dialog closes.
        Function0<Unit> function0 = editorDeleteProjectDialog.confirm;
        if (function0 != null) {
            function0.invoke();
        }
        editorDeleteProjectDialog.dismissAllowingStateLoss();
        return Unit.INSTANCE;
    }

    /**
     * Has no members. Its constructor ignores the marker argument it receives.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
