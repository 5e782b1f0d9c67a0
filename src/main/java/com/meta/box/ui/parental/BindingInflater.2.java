package com.meta.box.ui.parental;

import android.view.LayoutInflater;

import com.meta.box.databinding.FragmentGameCategorySearchRelateListBinding;
import com.meta.box.util.property.ViewBindingHost;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class BindingInflater extends Lambda implements Function0 {

    public final ViewBindingHost host;

    public BindingInflater(ViewBindingHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public FragmentGameCategorySearchRelateListBinding invoke() {
        // Inflated with the host's inflater and no parent; the binding property calls this lazily
        // when the view is first needed.
        LayoutInflater layoutInflater = this.host.viewBindingLayoutInflater();
        return FragmentGameCategorySearchRelateListBinding.inflate(layoutInflater);
    }
}
