/*
 * Deferred view-binding factory for the archived-build screen. Each invoke inflates a new
 * FragmentArchivedBuildBinding with the host's layout inflater. ArchivedMyBuildFragment hands it
 * to LifecycleViewBindingProperty, which decides when to call it.
 */
package com.meta.box.ui.archived;

import com.meta.box.databinding.FragmentArchivedBuildBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArchivedBindingInflater extends Lambda<FragmentArchivedBuildBinding> implements Function0<FragmentArchivedBuildBinding> {
    public final ViewBindingHost host;

    public ArchivedBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public FragmentArchivedBuildBinding invoke() {
        // Nothing is cached here, so every call returns a freshly inflated view tree.
        return FragmentArchivedBuildBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
