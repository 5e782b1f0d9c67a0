/*
 * Recycler view holder that keeps its item view plus a binding assigned after construction through
 * setBinding. getBinding throws Kotlin's uninitialized-property exception until setBinding has
 * been called, and setBinding rejects null.
 */
package com.meta.box.ui.base;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public class BaseVBViewHolder<VB extends ViewBinding> extends BaseViewHolder {

    public BaseVBViewHolder(View view) {
        super(view);
        this.view = view;
    }

    public VB binding;

    private final View view;

    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final View getView() {
        return view;
    }

    public final void setBinding(VB vb) {
        Intrinsics.checkNotNullParameter(vb, "<set-?>");
        this.binding = vb;
    }
}
