/*
 * Lets LifecycleViewBindingProperty create FragmentToggleYouthsLimitBinding on demand. invoke
 * inflates the layout with the LayoutInflater the stored host supplies, so the host must be able
 * to give one when the binding is first read.
 */
package com.meta.box.ui.youthslimit;

import com.meta.box.databinding.FragmentToggleYouthsLimitBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentToggleYouthsLimitBindingInflater extends Lambda<FragmentToggleYouthsLimitBinding> implements Function0<FragmentToggleYouthsLimitBinding> {
    public final ViewBindingHost $host;

    public FragmentToggleYouthsLimitBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$host = viewBindingHost;
    }

    @Override
    public FragmentToggleYouthsLimitBinding invoke() {
        return FragmentToggleYouthsLimitBinding.inflate(this.$host.viewBindingLayoutInflater());
    }
}
