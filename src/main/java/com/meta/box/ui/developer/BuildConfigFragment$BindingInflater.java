/*
 * Zero-argument function that inflates the build-config screen's view binding, using the layout
 * inflater supplied by the host it was created with.
 */
package com.meta.box.ui.developer;

import com.meta.box.databinding.FragmentDeveloperBuildConfigBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuildConfigFragment$BindingInflater extends Lambda<FragmentDeveloperBuildConfigBinding> implements Function0<FragmentDeveloperBuildConfigBinding> {
    /**
     * The host whose viewBindingLayoutInflater() supplies the inflater; it is the fragment that
     * owns the binding.
     */
    public final ViewBindingHost $host;

    public BuildConfigFragment$BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public final FragmentDeveloperBuildConfigBinding invoke() {
        // Each call inflates a new binding, so the caller must cache the result rather than invoke
        // this repeatedly.
        return FragmentDeveloperBuildConfigBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
