package com.meta.box.ui.detail.sharev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.handlers.setVisibleAnimatedDefault
import com.bumptech.glide.RequestManager
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.databinding.AdapterFriendListBinding
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder

/** The friends a game is shared to: avatar and remark (or name) in the friend list's row. */
class GameDetailShareFriendsListAdapter(private val glide: RequestManager) :
    BaseDifferAdapter<FriendInfo, AdapterFriendListBinding>(DIFF_CALLBACK) {

    override fun convert(holder: BaseVBViewHolder<AdapterFriendListBinding>, item: FriendInfo) {
        val binding = holder.binding
        binding.vDivider.setVisibleAnimatedDefault(getItem(getDefItemCount() - 1) !== item)
        binding.tvFriendName.text = item.remark.takeIf { !it.isNullOrBlank() } ?: item.name
        binding.tvFriendActiveStatus.setVisibleAnimatedDefault(false)
        glide.load(item.avatar).into(binding.ivAvatar)
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterFriendListBinding =
        AdapterFriendListBinding.inflate(LayoutInflater.from(context), parent, false)

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FriendInfo>() {
            override fun areItemsTheSame(oldItem: FriendInfo, newItem: FriendInfo) = oldItem.uuid == newItem.uuid

            override fun areContentsTheSame(oldItem: FriendInfo, newItem: FriendInfo) =
                oldItem.uuid == newItem.uuid && oldItem.name == newItem.name &&
                    oldItem.remark == newItem.remark && oldItem.avatar == newItem.avatar
        }
    }
}
