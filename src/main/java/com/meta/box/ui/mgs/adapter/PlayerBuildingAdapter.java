/*
 * Shows one banner image per player-building entry in a RecyclerView list. It builds on
 * BaseDifferAdapter, so list updates are diffed with DIFF_CALLBACK instead of rebinding every row.
 * viewBinding inflates an item layout for each new holder, and convert then fills it by loading
 * the entry's banner through Glide.
 */
package com.meta.box.ui.mgs.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import com.bumptech.glide.Glide;
import com.meta.biz.mgs.data.model.MgsPlayerBuildingInfo;
import com.meta.box.databinding.ItemPlayerBuildingBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseDifferAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.crash.CrashReporter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerBuildingAdapter extends BaseDifferAdapter<MgsPlayerBuildingInfo, ItemPlayerBuildingBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Two items are the same item when their ids are equal, and a matched item counts as unchanged
     * when its user uuid is equal. No other field is compared, so a new banner under the same id
     * and uuid does not trigger convert. Intrinsics.areEqual treats two null values as equal.
     */
    private static final DiffUtil.ItemCallback<MgsPlayerBuildingInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<MgsPlayerBuildingInfo>() {
        @Override
        public boolean areContentsTheSame(MgsPlayerBuildingInfo oldItem, MgsPlayerBuildingInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getUserUuid(), newItem.getUserUuid());
        }

        @Override
        public boolean areItemsTheSame(MgsPlayerBuildingInfo oldItem, MgsPlayerBuildingInfo newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }
    };

    public PlayerBuildingAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemPlayerBuildingBinding> holder, MgsPlayerBuildingInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Glide is scoped to the image view, and the placeholder shows until the load finishes.
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // bitmap, with a radius of CrashReporter.dpToPx(5).
        Glide.with(holder.getBinding().ivBuilding).load(item.getBanner()).placeholder(R.drawable.placeholder_corner_5).transform(new CenterCrop(), new RoundedCorners(CrashReporter.dpToPx(5))).into(holder.getBinding().ivBuilding);
    }

    @Override
    public ItemPlayerBuildingBinding viewBinding(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false keeps the row out of the parent, which is given only for its layout
        // params; the RecyclerView attaches the row itself.
        ItemPlayerBuildingBinding inflate = ItemPlayerBuildingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
