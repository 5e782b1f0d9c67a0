/*
 * Provides ViewBindingUtil with a function that inflates the recent game row binding, the same
 * class that GameHistoryBindingInflater builds, and GameCategoryRecentListAdapter passes INSTANCE
 * for each new row.
 */
package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameCategoryRecentListViewBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class GameRecentBindingInflater extends Lambda<ItemGameCategoryRecentListViewBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, ItemGameCategoryRecentListViewBinding> {
    /**
     * Holds no state, so the one shared instance serves all rows.
     */
    public static final GameRecentBindingInflater INSTANCE = new GameRecentBindingInflater();

    public GameRecentBindingInflater() {
        // Arity 3: invoke takes the inflater, the parent and the attach flag.
        super(3);
    }

    @Override
    public final ItemGameCategoryRecentListViewBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean attachToParent) {
        // Forwards the inflater, parent and attach flag unchanged.
        return ItemGameCategoryRecentListViewBinding.inflate(layoutInflater, viewGroup, attachToParent);
    }
}
