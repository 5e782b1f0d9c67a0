/*
 * A lambda the binding delegate calls to inflate FragmentPartyLoginBinding.
 */
package com.meta.box.ui.login;

import com.meta.box.databinding.FragmentPartyLoginBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return FragmentPartyLoginBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
