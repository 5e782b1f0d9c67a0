/*
 * Zero-argument factory that inflates DialogProtocolFragmentBinding with the inflater its
 * ViewBindingHost supplies; ProtocolDialogFragment passes itself as host to its binding property.
 */
package com.meta.box.ui.protocol;

import android.view.LayoutInflater;

import com.meta.box.databinding.DialogProtocolFragmentBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProtocolBindingFactory extends Lambda<DialogProtocolFragmentBinding> implements Function0<DialogProtocolFragmentBinding> {
    public final ViewBindingHost host;

    public ProtocolBindingFactory(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public DialogProtocolFragmentBinding invoke() {
        // Inflation waits until invoke is called, so building the factory touches no view and no
        // inflater.
        LayoutInflater layoutInflater = host.viewBindingLayoutInflater();
        return DialogProtocolFragmentBinding.inflate(layoutInflater);
    }
}
