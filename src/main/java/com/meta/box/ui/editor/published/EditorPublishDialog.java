/*
 * Dialog with start-game, delete and cancel buttons, each of which runs the matching callback
 * given at construction and then closes the dialog. The binding comes from a lifecycle-scoped
 * delegate that inflates through BindingInflaterLambda, and init wires the three click listeners
 * on it.
 */
package com.meta.box.ui.editor.published;

import android.view.View;

import com.meta.box.databinding.DialogArchivedPublishedBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class EditorPublishDialog extends BaseDialogFragment {
    /**
     * Property metadata for the binding delegate; index 0 is handed to getValue as the property
     * being read.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(EditorPublishDialog.class, "binding", "getBinding()Lcom/meta/box/databinding/DialogArchivedPublishedBinding;", 0))};
    /**
     * Holds the view binding, created through BindingInflaterLambda with this fragment as the
     * host.
     */
    private final LifecycleViewBindingProperty binding$delegate = new LifecycleViewBindingProperty<>(new BindingInflaterLambda(this));
    private final Function0<Unit> cancelCallback;
    private final Function0<Unit> deleteCallback;
    private final Function0<Unit> startGameCallback;

    /**
     * All three callbacks must be non-null; a null one throws at construction.
     */
    public EditorPublishDialog(Function0<Unit> startGameCallback, Function0<Unit> deleteCallback, Function0<Unit> cancelCallback) {
        Intrinsics.checkNotNullParameter(startGameCallback, "startGameCallback");
        Intrinsics.checkNotNullParameter(deleteCallback, "deleteCallback");
        Intrinsics.checkNotNullParameter(cancelCallback, "cancelCallback");
        this.startGameCallback = startGameCallback;
        this.deleteCallback = deleteCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public DialogArchivedPublishedBinding getBinding() {
        return (DialogArchivedPublishedBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void init() {
        // Each listener passes this dialog explicitly to a static handler, which runs its callback
        // before dismissing.
        getBinding().tvStartGame.setOnClickListener(view -> onStartGame(this, view));
        getBinding().tvDelete.setOnClickListener(view -> onDelete(this, view));
        getBinding().tvCancel.setOnClickListener(view -> onCancel(this, view));
    }

    private static final void onStartGame(EditorPublishDialog editorPublishDialog, View view) {
        Intrinsics.checkNotNullParameter(editorPublishDialog, "this$0");
        editorPublishDialog.startGameCallback.invoke();
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved, where a plain dismiss would throw; the dismissal may then be lost if that state
        // is restored.
        editorPublishDialog.dismissAllowingStateLoss();
    }

    private static final void onDelete(EditorPublishDialog editorPublishDialog, View view) {
        Intrinsics.checkNotNullParameter(editorPublishDialog, "this$0");
        editorPublishDialog.deleteCallback.invoke();
        editorPublishDialog.dismissAllowingStateLoss();
    }

    private static final void onCancel(EditorPublishDialog editorPublishDialog, View view) {
        Intrinsics.checkNotNullParameter(editorPublishDialog, "this$0");
        editorPublishDialog.cancelCallback.invoke();
        editorPublishDialog.dismissAllowingStateLoss();
    }

    @Override // com.meta.box.ui.base.BaseDialogFragment
    public void loadFirstData() {
    }
}
