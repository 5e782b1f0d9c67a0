package com.meta.box.ui.parental;

import com.meta.box.databinding.FragmentGameCategoryRecentListBinding;
import com.meta.box.databinding.FragmentGameCategorySearchRelateListBinding;
import com.meta.box.databinding.FragmentParentalModelSettingHomeBinding;
import androidx.viewbinding.ViewBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the recent-list fragment binding, inflated with the host's own layout inflater and with
 * no parent view; the related-search page gets FragmentGameCategorySearchRelateListBinding and the
 * settings home FragmentParentalModelSettingHomeBinding.
 */
public final class BindingInflater extends Lambda<ViewBinding> implements Function0<ViewBinding> {
    public final ViewBindingHost $this_viewBinding;

    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.$this_viewBinding = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewBinding invoke() {
        if (this.$this_viewBinding instanceof GameCategorySearchRelateListFragment) {
            return FragmentGameCategorySearchRelateListBinding.inflate(this.$this_viewBinding.viewBindingLayoutInflater());
        }
        if (this.$this_viewBinding instanceof ParentalModelSettingHomeFragment) {
            return FragmentParentalModelSettingHomeBinding.inflate(this.$this_viewBinding.viewBindingLayoutInflater());
        }
        return FragmentGameCategoryRecentListBinding.inflate(this.$this_viewBinding.viewBindingLayoutInflater());
    }
}
