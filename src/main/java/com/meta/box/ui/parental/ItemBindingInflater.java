/*
 * Adapts the row binding's three-argument inflate to a Kotlin Function3, so ViewBindingUtil can
 * create row bindings through it.
 */
package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ItemBindingInflater extends Lambda<ItemGameCategoryRecentListViewBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, ItemGameCategoryRecentListViewBinding> {
    /**
     * Stateless, so one shared instance serves every adapter.
     */
    public static final ItemBindingInflater INSTANCE = new ItemBindingInflater();

    public ItemBindingInflater() {
        super(3);
    }

    @Override // kotlin.jvm.functions.Function3
    public final ItemGameCategoryRecentListViewBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        Boolean bool2 = bool;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ItemGameCategoryRecentListViewBinding.inflate(layoutInflater, viewGroup, bool2.booleanValue());
    }
}
