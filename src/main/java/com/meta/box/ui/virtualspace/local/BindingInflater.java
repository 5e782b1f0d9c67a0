/*
 * Lazily builds the local game screen's view binding: when invoked with no arguments, it inflates
 * FragmentLocalGameBinding with the layout inflater taken from the stored binding host.
 */
package com.meta.box.ui.virtualspace.local;

import com.meta.box.databinding.FragmentLocalGameBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }

    @Override
    public Object invoke() {
        return FragmentLocalGameBinding.inflate(this.host.viewBindingLayoutInflater());
    }
}
