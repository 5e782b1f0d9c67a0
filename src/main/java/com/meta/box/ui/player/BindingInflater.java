/*
 * Inflate function for PlayerFragment's binding delegate: each invoke inflates a new
 * FragmentPlayerBinding with the layout inflater of the ViewBindingHost passed in, which
 * PlayerFragment sets to itself.
 */
package com.meta.box.ui.player;

import com.meta.box.databinding.FragmentPlayerBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<FragmentPlayerBinding> implements Function0<FragmentPlayerBinding> {
    public final ViewBindingHost $host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public final FragmentPlayerBinding invoke() {
        return FragmentPlayerBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
