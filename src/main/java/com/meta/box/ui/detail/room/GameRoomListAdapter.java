/*
 * Shows a list of game rooms, one row per room. Each row gets one of three backgrounds picked by
 * its position, a member count shown against the room limit, and a join button that is enabled
 * only while the room has space. Each row also holds a nested grid of member avatars. For each
 * row, convert builds a new GameRoomListUserAdapter and gives it that room's member list. The
 * class also takes on the library's LoadMoreModule.
 */
package com.meta.box.ui.detail.room;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.model.game.GameRoomDetail;
import com.meta.box.data.model.game.GameRoomMembers;
import com.meta.box.databinding.ItemDetailRoomListBinding;
import com.meta.box.databinding.ItemDetailRoomUserBinding;
import com.meta.box.party.R;
import com.meta.box.ui.base.BaseAdapter;
import com.meta.box.ui.base.BaseVBViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

public final class GameRoomListAdapter extends BaseAdapter<GameRoomDetail, ItemDetailRoomListBinding> implements LoadMoreModule {
    public GameRoomListAdapter() {
        super(null, 1, null);
    }

    // Cycles through three item backgrounds by position.
    private final int getItemBg(int layoutPosition) {
        int bgRes;
        // For example, position 4 gives remainder 1 and the second background, and position 5
        // gives remainder 2 and the third.
        int remainder = layoutPosition % 3;
        if (remainder == 0) {
            bgRes = R.drawable.shape_room_list_item_bg_1;
        } else if (remainder == 1) {
            bgRes = R.drawable.shape_room_list_item_bg_2;
        } else if (remainder != 2) {
            bgRes = R.drawable.shape_room_list_item_bg_1;
        } else {
            bgRes = R.drawable.shape_room_list_item_bg_3;
        }
        return bgRes;
    }

    @Override
    public ItemDetailRoomListBinding viewBinding(ViewGroup parent, int viewType) {
        return ItemDetailRoomListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void convert(BaseVBViewHolder<ItemDetailRoomListBinding> holder, GameRoomDetail item) {
        int itemBg = getItemBg(holder.getLayoutPosition());
        holder.getBinding().ivRoomItemBg.setBackgroundResource(itemBg);
        // Shown as current over limit, for example "3/8".
        holder.getBinding().tvRoomMember.setText(item.getNumber() + "/" + item.getLimitNumber());
        // A full room such as 8 of 8 disables joining.
        holder.getBinding().tvRoomJoin.setEnabled(item.getNumber() < item.getLimitNumber());
        // Each bind makes a new adapter and layout manager, replacing whatever the recycled row
        // held before.
        BaseQuickAdapter<GameRoomMembers, BaseVBViewHolder<ItemDetailRoomUserBinding>> adapter = new GameRoomListUserAdapter();
        // The grid places eight avatars in each row.
        holder.getBinding().rvRoomUser.setLayoutManager(new GridLayoutManager(getContext(), 8));
        holder.getBinding().rvRoomUser.setAdapter(adapter);
        adapter.setList(item.getMembers());
    }
}
