package com.meta.box.ui.logoff;

import com.meta.box.databinding.FragmentLogoffAgreementBinding;
import com.meta.box.databinding.FragmentLogoffTimeCountBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Inflates a new binding from the host's layout inflater on each invoke. The host here is the
 * fragment itself: the time-count page gets FragmentLogoffTimeCountBinding, the agreement page
 * FragmentLogoffAgreementBinding.
 */
public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        if (this.host instanceof LogoffTimeCountFragment) {
            return FragmentLogoffTimeCountBinding.inflate(this.host.viewBindingLayoutInflater());
        }
        return FragmentLogoffAgreementBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
