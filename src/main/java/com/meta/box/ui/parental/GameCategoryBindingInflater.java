/*
 * Supplies ViewBindingUtil with a function that inflates the category row binding, and
 * GameCategoryListAdapter passes the shared INSTANCE when it creates each row.
 */
package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryListViewBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class GameCategoryBindingInflater extends Lambda<ItemGameCategoryListViewBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, ItemGameCategoryListViewBinding> {
    /**
     * Holds no state, so one shared instance serves every adapter and row.
     */
    public static final GameCategoryBindingInflater INSTANCE = new GameCategoryBindingInflater();

    public GameCategoryBindingInflater() {
        // Arity 3: invoke takes the inflater, the parent and the attach flag.
        super(3);
    }

    @Override
    public final ItemGameCategoryListViewBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // Passes the three arguments unchanged to the generated binding's inflate.
        return ItemGameCategoryListViewBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
