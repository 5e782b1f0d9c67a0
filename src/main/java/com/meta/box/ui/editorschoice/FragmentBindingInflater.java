/*
 * Inflates the tab fragment's view binding from the host's layout inflater when invoked; the
 * fragment gives it to its LifecycleViewBindingProperty to produce the binding.
 */
package com.meta.box.ui.editorschoice;

import com.meta.box.databinding.FragmentEditorsChoiceTabBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentBindingInflater extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public Object invoke() {
        return FragmentEditorsChoiceTabBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public FragmentBindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.host = viewBindingHost;
    }
}
