/*
 * Supplies the inflation step for a lazily created view binding: each invoke inflates the virtual
 * space home layout with the host's layout inflater.
 */
package com.meta.box.ui.virtualspace;

import com.meta.box.databinding.FragmentVirtualSpaceHomeBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        // Returns a new binding object on each call, so holding on to it is up to the caller.
        return FragmentVirtualSpaceHomeBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }
}
