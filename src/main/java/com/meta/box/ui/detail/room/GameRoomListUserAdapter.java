/*
 * Binds each room member to one avatar cell, loading the member's avatar with Glide and cropping
 * it to a circle.
 */
package com.meta.box.ui.detail.room;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.meta.box.data.model.game.GameRoomMembers;
import com.meta.box.databinding.ItemDetailRoomUserBinding;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public final class GameRoomListUserAdapter extends BaseAdapter<GameRoomMembers, ItemDetailRoomUserBinding> {
    public GameRoomListUserAdapter() {
        super(null, 1, null);
    }

    @Override
    public ItemDetailRoomUserBinding viewBinding(ViewGroup parent, int viewType) {
        return ItemDetailRoomUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemDetailRoomUserBinding> holder, GameRoomMembers item) {
        // Loading into the view makes Glide replace any earlier request for that recycled view, so
        // an old avatar does not show in a reused cell.
        Glide.with(getContext()).load(item.getAvatar()).transform(new CircleCrop()).into(holder.getBinding().ivRoomUserAvatar);
    }
}
