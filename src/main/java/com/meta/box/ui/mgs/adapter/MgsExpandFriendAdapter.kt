package com.meta.box.ui.mgs.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meta.box.data.model.im.MgsFriendInfo
import com.meta.box.party.R

/** The friends of the expand panel with their invite buttons; a "payload_update_clicked_state" change rebinds only the button. */
class MgsExpandFriendAdapter : BaseQuickAdapter<MgsFriendInfo, BaseViewHolder>(R.layout.item_mgs_expand_friend) {

    override fun convert(holder: BaseViewHolder, item: MgsFriendInfo) {
        val friend = item.friendInfo
        Glide.with(context).load(friend.avatar).circleCrop().into(holder.getView<ImageView>(R.id.ivMgsFriendAvatar))
        holder.setText(R.id.tvMgsFriendName, friend.remark?.takeIf { it.isNotEmpty() } ?: friend.name)
        holder.setText(R.id.tvMgsFriendState, if ((friend.status?.status ?: 0) == 0) R.string.offline_status else R.string.online_status)
        bindInvite(holder, item)
    }

    override fun convert(holder: BaseViewHolder, item: MgsFriendInfo, payloads: List<Any>) {
        if (payloads.contains("payload_update_clicked_state")) bindInvite(holder, item) else convert(holder, item)
    }

    private fun bindInvite(holder: BaseViewHolder, item: MgsFriendInfo) {
        holder.setText(R.id.tvMgsRoomInvite, if (item.clickedInvited) R.string.mgs_invited else R.string.mgs_invite)
        holder.getView<android.view.View>(R.id.tvMgsRoomInvite).isEnabled = !item.clickedInvited
    }
}
