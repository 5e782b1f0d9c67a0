/*
 * Holder that keeps the view binding it was built from and gives its root view to BaseViewHolder;
 * the binding is fixed for the holder's life.
 */
package com.meta.box.ui.base;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseBindViewHolder<VB extends ViewBinding> extends BaseViewHolder {
    private final VB binding;

    public BaseBindViewHolder(VB vb) {
        super(vb.getRoot());
        this.binding = vb;
    }

    public final VB getBinding() {
        return this.binding;
    }
}
