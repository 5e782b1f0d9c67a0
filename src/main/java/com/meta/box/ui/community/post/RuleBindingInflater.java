/*
 * Inflates a FragmentRuleBinding with the host's view-binding LayoutInflater on each invoke;
 * RuleFragment hands it to LifecycleViewBindingProperty as the factory for its binding.
 */
package com.meta.box.ui.community.post;

import com.meta.box.databinding.FragmentRuleBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RuleBindingInflater extends Lambda<FragmentRuleBinding> implements Function0<FragmentRuleBinding> {
    public final ViewBindingHost host;

    @Override
    public FragmentRuleBinding invoke() {
        return FragmentRuleBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public RuleBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }
}
