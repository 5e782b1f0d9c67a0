package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryListViewBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Singleton handed to inflateBinding to create each category row binding.
 */
public final class GameCategoryBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, ItemGameCategoryListViewBinding> {
    public static final GameCategoryBindingInflater INSTANCE = new GameCategoryBindingInflater();

    public GameCategoryBindingInflater() {
        // The arity 3 and this signature describe inflate(LayoutInflater, ViewGroup, boolean).
        // Keep them matching m if the binding changes.
        super(3, ItemGameCategoryListViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryListViewBinding;", 0);
    }

    @Override
    public final ItemGameCategoryListViewBinding m(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // attachToParent is passed through unchanged.
        return ItemGameCategoryListViewBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
