/*
 * Lets LifecycleViewBindingProperty create FragmentYouthsHomeBinding on demand by inflating the
 * layout with the LayoutInflater the stored host supplies when the binding is first read.
 */
package com.meta.box.ui.youthslimit;

import com.meta.box.databinding.FragmentYouthsHomeBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentYouthsHomeBindingInflater extends Lambda<FragmentYouthsHomeBinding> implements Function0<FragmentYouthsHomeBinding> {
    public final ViewBindingHost $host;

    public FragmentYouthsHomeBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public FragmentYouthsHomeBinding invoke() {
        return FragmentYouthsHomeBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
