/*
 * Shows a dialog with publish, delete, edit and cancel actions for an archived item. Each button
 * runs the callback passed to the constructor and then dismisses the dialog. The view binding is
 * read through a delegate that inflates it with BindingInflater. The publish row is shown only
 * when the constructor flag asks for it.
 */
package com.meta.box.ui.archived.all;

import android.view.View;
import android.widget.TextView;

import app.ui.handlers.CommonUtils;

import com.meta.box.databinding.DialogArchivedAllBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class ArchivedAllDialog extends BaseDialogFragment {

    /**
     * Holds a single property reference that describes the binding getter; getBinding passes it to
     * the delegate.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    private final boolean needShowPublish;
    private final Function0<Unit> cancelCallback;
    private final Function0<Unit> editCallback;
    private final Function0<Unit> deleteCallback;
    private final Function0<Unit> publishGameCallback;
    /**
     * Set up once per instance; every getBinding call reads through it.
     */
    private final LifecycleViewBindingProperty binding$delegate;

    static {
        KProperty<Object>[] properties = new KProperty[1];
        properties[0] = new PropertyReference1Impl(ArchivedAllDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogArchivedAllBinding;", 0);
        $$delegatedProperties = properties;
    }

    public ArchivedAllDialog() {
        // Fills in a hidden publish row and do-nothing callbacks. A dialog built this way only
        // dismisses itself when any button is tapped.
        this(false, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    public ArchivedAllDialog(boolean needShowPublish, Function0<Unit> publishGameCallback, Function0<Unit> deleteCallback, Function0<Unit> editCallback, Function0<Unit> cancelCallback) {
        this.needShowPublish = needShowPublish;
        this.publishGameCallback = publishGameCallback;
        this.deleteCallback = deleteCallback;
        this.editCallback = editCallback;
        this.cancelCallback = cancelCallback;
        // Passes this dialog as the ViewBindingHost, so the inflater uses the dialog's own layout
        // inflater.
        this.binding$delegate = new LifecycleViewBindingProperty(new BindingInflater(this));
    }

    private static final void runPublishCallback(ArchivedAllDialog dialog, View view) {
        dialog.publishGameCallback.invoke();
        // The callback runs before the dismiss. Allowing state loss means the dismiss does not
        // throw an IllegalStateException if the fragment's state was already saved.
        dialog.dismissAllowingStateLoss();
    }

    private static final void runDeleteCallback(ArchivedAllDialog dialog, View view) {
        dialog.deleteCallback.invoke();
        dialog.dismissAllowingStateLoss();
    }

    private static final void runEditCallback(ArchivedAllDialog dialog, View view) {
        dialog.editCallback.invoke();
        dialog.dismissAllowingStateLoss();
    }

    private static final void runCancelCallback(ArchivedAllDialog dialog, View view) {
        dialog.cancelCallback.invoke();
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Public static entry points for the click listeners set in init; each one forwards to its
     * private counterpart.
     */
    public static void onPublishClick(ArchivedAllDialog archivedAllDialog, View view) {
        runPublishCallback(archivedAllDialog, view);
    }

    public static void onDeleteClick(ArchivedAllDialog archivedAllDialog, View view) {
        runDeleteCallback(archivedAllDialog, view);
    }

    public static void onEditClick(ArchivedAllDialog archivedAllDialog, View view) {
        runEditCallback(archivedAllDialog, view);
    }

    public static void onCancelClick(ArchivedAllDialog archivedAllDialog, View view) {
        runCancelCallback(archivedAllDialog, view);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        TextView textView = getBinding().tvPublish;
        // The visibility comes from needShowPublish and is applied every time init runs.
        CommonUtils.setVisibleAnimatedDefault$default(textView, this.needShowPublish, false, 2);
        // Each listener captures this dialog, so the callback and the dismiss both act on the same
        // instance.
        getBinding().tvPublish.setOnClickListener(view -> onPublishClick(this, view));
        getBinding().tvDelete.setOnClickListener(view -> onDeleteClick(this, view));
        getBinding().tvEdit.setOnClickListener(view -> onEditClick(this, view));
        getBinding().tvCancel.setOnClickListener(view -> onCancelClick(this, view));
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }

    @Override
    public DialogArchivedAllBinding getBinding() {
        // Unchecked cast of the delegate's value; the property reference at index 0 names this
        // getter.
        return (DialogArchivedAllBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }
}
