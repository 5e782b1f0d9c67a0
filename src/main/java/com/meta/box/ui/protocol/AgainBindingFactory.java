/*
 * Zero-argument factory that inflates the protocol-again dialog's view binding with the layout
 * inflater its ViewBindingHost supplies; ProtocolAgainDialogFragment passes it to its binding
 * property.
 */
package com.meta.box.ui.protocol;

import android.view.LayoutInflater;

import com.meta.box.databinding.DialogProtocolAgainBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AgainBindingFactory extends Lambda<DialogProtocolAgainBinding> implements Function0<DialogProtocolAgainBinding> {
    public final ViewBindingHost host;

    public AgainBindingFactory(ViewBindingHost host) {
        // super(0) records the lambda's arity as zero, which matches Function0.
        super(0);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public DialogProtocolAgainBinding invoke() {
        LayoutInflater viewBindingLayoutInflater = this.host.viewBindingLayoutInflater();
        return DialogProtocolAgainBinding.inflate(viewBindingLayoutInflater);
    }
}
