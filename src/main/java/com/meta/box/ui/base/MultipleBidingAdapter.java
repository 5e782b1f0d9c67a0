package com.meta.box.ui.base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MultipleBidingAdapter<Item, VB extends ViewBinding>
        extends BaseMultipleAdapter<Item, MultipleBidingAdapter.MultiBidingViewHolder<Item, ? extends VB>> {

    /**
     * Bit 1 of mask replaces callback with null, whatever callback was passed.
     */
    public MultipleBidingAdapter(DiffUtil.ItemCallback callback, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : callback);
    }

    public MultipleBidingAdapter(DiffUtil.ItemCallback<Item> callback) {
        super(callback, null);
    }

    /**
     * Passes mask 1, so this adapter starts with a null item callback.
     */
    public MultipleBidingAdapter() {
        this(null, 1, null);
    }

    @Override
    public abstract int getDefItemViewType(int pos);

    public abstract MultiBidingViewHolder<Item, ? extends VB> onCreateDefViewHolder(ViewGroup parent, int viewType);

    @Override
    public void convert(MultiBidingViewHolder<Item, ? extends VB> holder, Item item) {
        // Binding is delegated to the holder, which passes its own binding to onBind.
        holder.bind(item);
    }

    public abstract static class MultiBidingViewHolder<Item, VB extends ViewBinding> extends BaseViewHolder {

        public final VB binding;

        public MultiBidingViewHolder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final VB getViewBinding() {
            return binding;
        }

        public abstract void onBind(VB binding, Item data);

        /**
         * Both hooks are empty by default; subclasses override them when needed.
         */
        public void onAttachedToWindow() {

        }

        public void onDetachedFromWindow() {

        }

        public final void bind(Item data) {
            onBind(binding, data);
        }
    }
}
