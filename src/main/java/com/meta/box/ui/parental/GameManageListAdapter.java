/*
 * Adapter for the parental game-management list: each row shows the item's text and a check or
 * uncheck image chosen by the item's checked flag. viewBinding inflates a row and convert fills it
 * for each bound item.
 */
package com.meta.box.ui.parental;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meta.box.data.model.parental.GameManageItem;
import com.meta.box.databinding.ItemParentalGameManageBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameManageListAdapter extends BaseAdapter<GameManageItem, ItemParentalGameManageBinding> {

    public GameManageListAdapter() {
        super(null, 1, null);
    }



        @Override
        public void convert(BaseVBViewHolder<ItemParentalGameManageBinding> holder, GameManageItem item) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            Intrinsics.checkNotNullParameter(item, "item");

            holder.getBinding().tvName.setText(item.getContent());
            // Both branches set an image, so a recycled row never keeps the icon of the item it
            // showed before.
            if (item.isChecked()) {
                holder.getBinding().ivIcon.setImageResource(R.drawable.bg_parental_manage_check);
            } else {
                holder.getBinding().ivIcon.setImageResource(R.drawable.bg_parental_manage_uncheck);
            }
        }



        @Override
        public ItemParentalGameManageBinding viewBinding(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because the RecyclerView attaches the row view itself.
            ItemParentalGameManageBinding binding = ItemParentalGameManageBinding.inflate(LayoutInflater.from(getContext()),
                    parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026(context), parent, false)");
            return binding;
        }

}
