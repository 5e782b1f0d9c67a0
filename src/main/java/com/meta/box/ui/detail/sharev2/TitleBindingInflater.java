/*
 * Inflates the title row binding that the adapter uses for every row after the first, passing on
 * the inflater, parent and attach flag it receives.
 */
package com.meta.box.ui.detail.sharev2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemSearchRelatedLayoutBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class TitleBindingInflater extends kotlin.jvm.internal.Lambda<ItemSearchRelatedLayoutBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, ItemSearchRelatedLayoutBinding> {
    /**
     * Stateless shared instance handed to ViewBindingUtil.createViewBinding.
     */
    public static final TitleBindingInflater INSTANCE = new TitleBindingInflater();

    public TitleBindingInflater() {
        super(3);
    }

    @Override
    public ItemSearchRelatedLayoutBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater inflater = layoutInflater;
        ViewGroup parent = viewGroup;
        boolean booleanValue = bool.booleanValue();
        // Only the inflater is null-checked; the parent is passed on as given.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ItemSearchRelatedLayoutBinding.inflate(inflater, parent, booleanValue);
    }
}
