/*
 * Inflates FragmentLogoffTimeCountBinding with the layout inflater its host supplies, once per
 * invoke; the fragment hands it to its binding delegate.
 */
package com.meta.box.ui.logoff;

import com.meta.box.databinding.FragmentLogoffTimeCountBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        return FragmentLogoffTimeCountBinding.inflate(host.viewBindingLayoutInflater());
    }

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
