package com.meta.box.ui.archived.published;

import com.meta.box.databinding.DialogArchivedPublishedBinding;
import com.meta.box.ui.base.BaseDialogFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import eo.i_2;

import mn.n_2;

import xn.a;

import yn.t_2;

public final class ArchivedPublishDialog extends BaseDialogFragment {

    /**
     * Index 0 backs getBinding; the descriptor string must match getBinding's signature.
     */
    public static final i_2<Object>[] $$delegatedProperties = new i_2[]{
            new t_2(ArchivedPublishDialog.class, "binding",
                    "getBinding()Lcom/meta/box/databinding/DialogArchivedPublishedBinding;", 0)
    };

    private final a<n_2> startGameCallback;
    private final a<n_2> deleteCallback;
    private final a<n_2> cancelCallback;

    public ArchivedPublishDialog(
        a<n_2> startGameCallback,
        a<n_2> deleteCallback,
        a<n_2> cancelCallback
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
            // The callback runs first, then the dialog closes; allowing state loss lets the
            // dismiss go through even after state has been saved.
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
     * BindingInflaterLambda takes a ViewBindingHost, so this dialog must be one; the layout comes
     * from its viewBindingLayoutInflater.
     */
    private final LifecycleViewBindingProperty binding =
        new LifecycleViewBindingProperty<>(
            new BindingInflaterLambda(this)
        );

    @Override
    public DialogArchivedPublishedBinding getBinding() {
        return (DialogArchivedPublishedBinding) binding.getValue(this, $$delegatedProperties[0]);
    }
}
