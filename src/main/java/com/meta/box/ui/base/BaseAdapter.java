/*
 * RecyclerView adapter base on BaseQuickAdapter whose item holders carry a view binding made by
 * the subclass's viewBinding(parent, viewType). When a holder attaches to the window, its layout
 * position minus the header count decides whether the header, footer or item show listener fires,
 * letting callers record exposure of each row. updateData notifies the adapter of items already
 * appended to the data list.
 */
package com.meta.box.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseVBViewHolder<VB>> {
    private Function0<Unit> footerShowListener;
    private Function0<Unit> headerShowListener;
    private Function2<? super T, ? super Integer, Unit> itemShowListener;

    public BaseAdapter() {
        this(null, 1, null);
    }

    /**
     * When bit 1 of i is set the list argument is replaced by null; the no-argument constructor
     * passes 1, so it starts with no list.
     */
    public BaseAdapter(List list, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? null : list);
    }

    @Override
    public BaseVBViewHolder<VB> createBaseViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Holders built here have no binding set; only onCreateDefViewHolder attaches one.
        return new BaseVBViewHolder<>(view);
    }

    @Override
    public BaseVBViewHolder<VB> onCreateDefViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The item view comes from the subclass binding, so the layout id 0 given to the base
        // constructor is not used for these holders.
        VB viewBinding = viewBinding(viewGroup, i);
        View root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        BaseVBViewHolder<VB> baseVBViewHolder = new BaseVBViewHolder<>(root);
        baseVBViewHolder.setBinding(viewBinding);
        return baseVBViewHolder;
    }

    public final void setOnFooterShowListener(Function0<Unit> function0) {
        this.footerShowListener = function0;
    }

    public final void setOnHeaderShowListener(Function0<Unit> function0) {
        this.headerShowListener = function0;
    }

    public final void setOnItemShowListener(Function2<? super T, ? super Integer, Unit> function2) {
        this.itemShowListener = function2;
    }

    @Override
    public void onViewAttachedToWindow(BaseVBViewHolder<VB> baseVBViewHolder) {
        Intrinsics.checkNotNullParameter(baseVBViewHolder, "holder");
        super.onViewAttachedToWindow(baseVBViewHolder);
        // Example: with one header and three items, layout positions 0 to 4 map to -1 (header), 0
        // to 2 (items) and 3 (footer).
        int layoutPosition = baseVBViewHolder.getLayoutPosition() - getHeaderLayoutCount();
        if (layoutPosition < 0) {
            Function0<Unit> function0 = this.headerShowListener;
            if (function0 != null) {
                function0.invoke();
            }
        } else if (layoutPosition >= getData().size()) {
            Function0<Unit> function02 = this.footerShowListener;
            if (function02 != null) {
                function02.invoke();
            }
        } else {
            T itemOrNull = getItemOrNull(layoutPosition);
            // A position whose item lookup returns null sends no event.
            if (itemOrNull != null) {
                Function2<? super T, ? super Integer, Unit> function2 = this.itemShowListener;
                if (function2 != null) {
                    function2.invoke(itemOrNull, Integer.valueOf(layoutPosition));
                }
            }
        }
    }

    public final void updateData(@NonNull int i) {
        // Call after appending i items to the data list. Example: data size now 10, i is 4 and
        // there is one header, so the inserted range starts at 7 and covers 4 rows.
        notifyItemRangeInserted(getData().size() - i + getHeaderLayoutCount(), i);
        compatibilityDataSizeChanged(i);
    }

    public abstract VB viewBinding(ViewGroup viewGroup, int i);

    public BaseAdapter(List<T> list) {
        super(0, list);
    }
}
