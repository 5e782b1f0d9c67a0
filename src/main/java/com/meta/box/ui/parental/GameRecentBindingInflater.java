package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Singleton handed to inflateBinding to create each recent-game row binding.
 */
public final class GameRecentBindingInflater extends FunctionReferenceImpl implements Function3<LayoutInflater, ViewGroup, Boolean, ItemGameCategoryRecentListViewBinding> {
    public static final GameRecentBindingInflater INSTANCE = new GameRecentBindingInflater();

    public GameRecentBindingInflater() {
        // The arity 3 and this signature describe inflate(LayoutInflater, ViewGroup, boolean).
        // Keep them matching m if the binding changes.
        super(3, ItemGameCategoryRecentListViewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/meta/box/databinding/ItemGameCategoryRecentListViewBinding;", 0);
    }

    @Override
    public final ItemGameCategoryRecentListViewBinding m(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // attachToParent is passed through unchanged.
        return ItemGameCategoryRecentListViewBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
