/*
 * Inflates the related-words fragment layout binding with the layout inflater supplied by the
 * given ViewBindingHost; the host is stored so inflation happens only when invoke runs.
 */
package com.meta.box.ui.search;

import com.meta.box.databinding.FragmentSearchRelateLayoutBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function0 {
    public final ViewBindingHost host;

    @Override
    public FragmentSearchRelateLayoutBinding invoke() {
        return FragmentSearchRelateLayoutBinding.inflate(this.host.viewBindingLayoutInflater());
    }

    public BindingFactory(ViewBindingHost host) {
        super(0);
        this.host = host;
    }
}
