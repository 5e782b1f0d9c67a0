/*
 * Creates the search history screen's view binding by inflating it with the layout inflater the
 * binding host provides; the fragment hands it to a lifecycle binding property, which calls it
 * when the binding is read.
 */
package com.meta.box.ui.search;

import com.meta.box.databinding.FragmentSearchHistoryBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda<FragmentSearchHistoryBinding> implements Function0<FragmentSearchHistoryBinding> {
    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        host = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public FragmentSearchHistoryBinding invoke() {
        return FragmentSearchHistoryBinding.inflate(host.viewBindingLayoutInflater());
    }
}
