package com.meta.box.ui.parental;

import com.meta.box.databinding.FragmentGameCategoryRecentListBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the recent-list fragment binding, inflated with the host's own layout inflater and with
 * no parent view.
 */
public final class BindingInflater extends Lambda<FragmentGameCategoryRecentListBinding> implements Function0<FragmentGameCategoryRecentListBinding> {
    public final ViewBindingHost $this_viewBinding;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$this_viewBinding = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final FragmentGameCategoryRecentListBinding invoke() {
        return FragmentGameCategoryRecentListBinding.inflate(this.$this_viewBinding.viewBindingLayoutInflater());
    }
}
