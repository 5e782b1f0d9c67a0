/*
 * Shows an action dialog with edit, copy and cancel options. The constructor sets whether the copy
 * option is shown. The three callbacks are fixed when the dialog is built, and each button runs
 * its callback and then dismisses the dialog. The view binding is created lazily from
 * BindingInflater through the lifecycle-bound property.
 */
package com.meta.box.ui.editor.local;

import android.view.View;
import android.widget.TextView;

import com.meta.box.databinding.DialogEditorLocalBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import app.ui.handlers.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class EditorLocalDialog extends BaseDialogFragment {
    private final Function0<Unit> cancelCallback;
    private final Function0<Unit> copyCallback;
    private final Function0<Unit> editCallback;
    private final boolean hideCopy;
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(EditorLocalDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogEditorLocalBinding;", 0)};

    /**
     * The click handlers invoke these callbacks without null checks, so each one must be non-null.
     */
    public EditorLocalDialog(boolean hideCopy, Function0<Unit> editCallback, Function0<Unit> copyCallback, Function0<Unit> cancelCallback) {
        this.hideCopy = hideCopy;
        this.editCallback = editCallback;
        this.copyCallback = copyCallback;
        this.cancelCallback = cancelCallback;
    }

    private static final void onEditClick(EditorLocalDialog dialog, View it) {
        // Runs the callback first, then dismisses, even after the fragment's state has been saved.
        dialog.editCallback.invoke();
        dialog.dismissAllowingStateLoss();
    }

    private static final void onCopyClick(EditorLocalDialog dialog, View it) {
        dialog.copyCallback.invoke();
        dialog.dismissAllowingStateLoss();
    }

    private static final void onCancelClick(EditorLocalDialog dialog, View it) {
        dialog.cancelCallback.invoke();
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public DialogEditorLocalBinding getBinding() {
        return (DialogEditorLocalBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public void init() {
        TextView tvCopy = getBinding().tvCopy;
        // Copy is shown when hideCopy is false and hidden when it is true.
        CommonUtils.setVisibleAnimatedDefault(tvCopy, !this.hideCopy, false, 2);
        getBinding().tvEdit.setOnClickListener(v -> onEditClick(this, v));
        getBinding().tvCopy.setOnClickListener(v -> onCopyClick(this, v));
        getBinding().tvCancel.setOnClickListener(v -> onCancelClick(this, v));
    }

    @Override
    public void loadFirstData() {
    }
}
