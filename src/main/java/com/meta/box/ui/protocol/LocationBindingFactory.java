/*
 * Zero-argument factory that inflates DialogLocationBinding with the inflater from its
 * ViewBindingHost; LocationDialogFragment passes itself as host when it builds its binding
 * property.
 */
package com.meta.box.ui.protocol;

import android.view.LayoutInflater;

import com.meta.box.databinding.DialogLocationBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationBindingFactory extends Lambda<DialogLocationBinding> implements Function0<DialogLocationBinding> {
    public final ViewBindingHost host;

    @Override // kotlin.jvm.functions.Function0
    public DialogLocationBinding invoke() {
        LayoutInflater viewBindingLayoutInflater = this.host.viewBindingLayoutInflater();
        // The one-argument ViewBinding inflate uses no parent and does not attach the root view.
        return DialogLocationBinding.inflate(viewBindingLayoutInflater);
    }

    public LocationBindingFactory(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
