/*
 * Creates the dialog's view binding by inflating DialogCardGameRelevantInfoBinding with the host's
 * viewBindingLayoutInflater and no parent. LifecycleViewBindingProperty calls it when the binding
 * is first needed.
 */
package com.meta.box.ui.detail.card;

import com.meta.box.databinding.DialogCardGameRelevantInfoBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CardRelevantInfoDialogFragment$BindingInflater extends Lambda<DialogCardGameRelevantInfoBinding> implements Function0<DialogCardGameRelevantInfoBinding> {
    public final ViewBindingHost viewBindingHost;

    public CardRelevantInfoDialogFragment$BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override
    public DialogCardGameRelevantInfoBinding invoke() {
        return DialogCardGameRelevantInfoBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }
}
