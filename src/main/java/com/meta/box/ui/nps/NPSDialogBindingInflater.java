/*
 * Inflates DialogNpsBinding with the host's layout inflater whenever the binding property in
 * NPSDialog invokes it.
 */
package com.meta.box.ui.nps;

import com.meta.box.databinding.DialogNpsBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NPSDialogBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        return DialogNpsBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public NPSDialogBindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
