package com.meta.box.ui.mgs.adapter

import android.widget.ImageView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meta.biz.mgs.data.model.Member
import com.meta.box.party.R

/** The players of the room in the expand panel; "add friend" shows for players not yet asked (relation "0"). */
class MgsExpandRoomAdapter : BaseQuickAdapter<Member, BaseViewHolder>(R.layout.item_mgs_expand_room) {

    override fun convert(holder: BaseViewHolder, item: Member) {
        Glide.with(context).load(item.avatar).circleCrop().into(holder.getView<ImageView>(R.id.ivMgsRoomAvatar))
        holder.setText(R.id.tvMgsRoomUserName, item.nickname)
        holder.getView<android.view.View>(R.id.tvMgsRoomAddFriend).isVisible = item.relation == "0"
    }
}
