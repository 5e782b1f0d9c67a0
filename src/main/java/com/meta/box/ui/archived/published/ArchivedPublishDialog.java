/*
 * Shows a three-button dialog for a published archive with start game, delete and cancel. Each
 * button runs its own callback and then dismisses the dialog. The view binding comes from a
 * lifecycle-bound property that uses BindingInflaterLambda to inflate the layout.
 */
package com.meta.box.ui.archived.published;

import com.meta.box.databinding.DialogArchivedPublishedBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ArchivedPublishDialog extends BaseDialogFragment {

    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            new PropertyReference1Impl(ArchivedPublishDialog.class, "binding",
                    "getBinding()Lcom/meta/box/databinding/DialogArchivedPublishedBinding;", 0)
    };

    private final Function0<Unit> startGameCallback;
    private final Function0<Unit> deleteCallback;
    private final Function0<Unit> cancelCallback;

    /**
     * The platform re-creates fragments through the no-argument constructor. In that case all
     * three callbacks do nothing, so each button only dismisses the dialog.
     */
    public ArchivedPublishDialog() {
        this(() -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    public ArchivedPublishDialog(
        Function0<Unit> startGameCallback,
        Function0<Unit> deleteCallback,
        Function0<Unit> cancelCallback
    ) {
        this.startGameCallback = startGameCallback;
        this.deleteCallback = deleteCallback;
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void loadFirstData() {
        // do nothing
    }

    @Override
    public void init() {
        getBinding().tvStartGame.setOnClickListener(view -> {
            startGameCallback.invoke();
            // The callback runs before dismissal, and dismissAllowingStateLoss also works after
            // the instance state has been saved instead of throwing.
            dismissAllowingStateLoss();
        });

        getBinding().tvDelete.setOnClickListener(view -> {
            deleteCallback.invoke();
            dismissAllowingStateLoss();
        });

        getBinding().tvCancel.setOnClickListener(view -> {
            cancelCallback.invoke();
            dismissAllowingStateLoss();
        });
    }

    /**
     * The property is built along with the dialog, but it receives only the inflater lambda, so
     * nothing is inflated at that point.
     */
    private final LifecycleViewBindingProperty binding =
        new LifecycleViewBindingProperty<>(
            new BindingInflaterLambda(this)
        );

    @Override
    public DialogArchivedPublishedBinding getBinding() {
        // The delegated property reference at index 0 is the key passed to the binding property
        // when the binding is requested.
        return (DialogArchivedPublishedBinding) binding.getValue(this, $$delegatedProperties[0]);
    }
}
