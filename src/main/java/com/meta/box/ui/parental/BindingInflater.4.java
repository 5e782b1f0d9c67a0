package com.meta.box.ui.parental;

import com.meta.box.databinding.FragmentParentalModelSettingHomeBinding;

import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the settings home binding from the host's layout inflater, so each inflation uses the
 * host's current inflater.
 */
public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost $host;

    @Override
    public Object invoke() {
        return FragmentParentalModelSettingHomeBinding.inflate(this.$host.viewBindingLayoutInflater());
    }

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }
}
