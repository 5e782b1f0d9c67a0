/*
 * Inflates the binding for the adapter's circle card rows (view type 1), passing on the inflater,
 * the parent and the attach flag that ViewBindingUtil.createViewBinding supplies.
 */
package com.meta.box.ui.detail.sharev2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.databinding.ItemGameDetailShareCircleSearchBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class GameInfoBindingInflater extends kotlin.jvm.internal.Lambda<ItemGameDetailShareCircleSearchBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, ItemGameDetailShareCircleSearchBinding> {
    /**
     * A single stateless instance that the adapter passes in each time it creates a card holder.
     */
    public static final GameInfoBindingInflater INSTANCE = new GameInfoBindingInflater();

    public GameInfoBindingInflater() {
        super(3);
    }

    @Override
    public ItemGameDetailShareCircleSearchBinding invoke(LayoutInflater layoutInflater, ViewGroup viewGroup, Boolean bool) {
        LayoutInflater inflater = layoutInflater;
        ViewGroup parent = viewGroup;
        // The attach flag is unboxed here, so a null Boolean fails before inflation starts.
        boolean booleanValue = bool.booleanValue();
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return ItemGameDetailShareCircleSearchBinding.inflate(inflater, parent, booleanValue);
    }
}
