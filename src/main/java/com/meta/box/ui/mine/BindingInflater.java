/*
 * Inflates FragmentMineNewBinding with the layout inflater of the captured ViewBindingHost.
 * MineFragment passes itself as the host and gives this inflater to its
 * LifecycleViewBindingProperty, which invokes it the first time the binding is read.
 */
package com.meta.box.ui.mine;

import com.meta.box.databinding.FragmentMineNewBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<FragmentMineNewBinding> implements Function0<FragmentMineNewBinding> {
    public final ViewBindingHost $host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public FragmentMineNewBinding invoke() {
        return FragmentMineNewBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
