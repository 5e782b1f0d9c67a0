/*
 * Binds GameInfo items to recommendation rows. viewBinding inflates one row binding per view
 * holder, and convert fills it with the game's display name and icon each time a row is shown or
 * reused.
 */
package com.meta.box.ui.detail.recommend;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.game.GameInfo;
import com.meta.box.databinding.AdapterGameDetailRecommendGameBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.internal.Intrinsics;

public final class GameDetailRecommendAdapter extends BaseAdapter<GameInfo, AdapterGameDetailRecommendGameBinding> {
    public GameDetailRecommendAdapter() {
        super(null, 1, null);
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public AdapterGameDetailRecommendGameBinding viewBinding(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row view to its parent itself.
        AdapterGameDetailRecommendGameBinding inflate = AdapterGameDetailRecommendGameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return inflate;
    }

    @Override // com.meta.box.ui.base.BaseAdapter
    public void convert(BaseVBViewHolder<AdapterGameDetailRecommendGameBinding> holder, GameInfo item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.getBinding().tvGameDetailRecommendGame.setText(item.getDisplayName());
        // The Glide request is tied to the item view's lifetime. The placeholder shows until the
        // icon loads, and RoundedCorners(24) rounds the loaded bitmap with a 24 pixel radius.
        Glide.with(holder.itemView).load(item.getIconUrl()).placeholder(R.drawable.placeholder_corner_12).transform(new RoundedCorners(24)).into(holder.getBinding().ivGameDetailRecommendGame);
    }
}
