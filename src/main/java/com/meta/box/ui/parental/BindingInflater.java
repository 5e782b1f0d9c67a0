/*
 * Chooses which fragment view binding to inflate from the runtime type of the host it was built
 * with, using that host's binding layout inflater.
 */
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
    /**
     * Host whose concrete type picks the binding and whose inflater is used; fixed at
     * construction.
     */
    public final ViewBindingHost viewBindingHost;

    /**
     * Arity zero for the Kotlin Lambda base, matching Function0.
     */
    public BindingInflater(ViewBindingHost viewBindingHost) {
        super(0);
        this.viewBindingHost = viewBindingHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewBinding invoke() {
        // Type checks run in order; any other host, such as GameCategoryRecentListFragment through
        // its binding$delegate, falls through to the last return.
        if (this.viewBindingHost instanceof GameCategorySearchRelateListFragment) {
            return FragmentGameCategorySearchRelateListBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
        }
        if (this.viewBindingHost instanceof ParentalModelSettingHomeFragment) {
            return FragmentParentalModelSettingHomeBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
        }
        return FragmentGameCategoryRecentListBinding.inflate(this.viewBindingHost.viewBindingLayoutInflater());
    }
}
