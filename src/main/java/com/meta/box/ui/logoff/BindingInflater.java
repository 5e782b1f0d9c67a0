package com.meta.box.ui.logoff;

import com.meta.box.databinding.FragmentLogoffAgreementBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Inflates a new binding from the host's layout inflater on each invoke. The host here is the
 * fragment itself.
 */
public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        return FragmentLogoffAgreementBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
