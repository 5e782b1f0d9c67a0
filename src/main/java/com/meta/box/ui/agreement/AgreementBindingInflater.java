/*
 * Deferred view-binding factory for the agreement screen. Each invoke inflates a new
 * FragmentAgreementBinding with the host's layout inflater. AgreementFragment hands this to
 * LifecycleViewBindingProperty, which decides when to call it.
 */
package com.meta.box.ui.agreement;

import com.meta.box.databinding.FragmentAgreementBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AgreementBindingInflater extends Lambda<FragmentAgreementBinding> implements Function0<FragmentAgreementBinding> {
    public final ViewBindingHost host;

    public AgreementBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public FragmentAgreementBinding invoke() {
        // Nothing is cached here, so every call returns a newly inflated view tree.
        return FragmentAgreementBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
