/*
 * Binds FriendInfo items to friend-list rows in a diff-based RecyclerView adapter. For each row,
 * convert hides the divider on the final item and shows the remark, or the name if the remark is
 * blank. It then loads the avatar through the injected Glide RequestManager. Finally it hands the
 * status label's text and colour to updateFriendActiveStatus. DIFF_CALLBACK pairs old and new rows
 * by uuid and rebinds a row only when its name, remark, avatar or status differs.
 */
package com.meta.box.ui.im.friendlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.meta.box.biz.friend.internal.model.toLocalStatus
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.databinding.AdapterFriendListBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import app.ui.handlers.setVisibleAnimatedDefault
import app.util2.DateTimeUtils

class FriendListAdapter(private val glide: RequestManager) :
    BaseDifferAdapter<FriendInfo, AdapterFriendListBinding>(DIFF_CALLBACK) {

    /**
     * 更新好友活动状态
     * @param binding 视图绑定对象，用于更新UI
     * @param info 好友信息
     */
    private fun updateFriendActiveStatus(binding: AdapterFriendListBinding, info: FriendInfo) {
        // 根据好友状态更新活动状态
        binding.tvFriendActiveStatus.setVisibleAnimatedDefault(info.status != null)

        // The label is shown only when status is non-null. Only the local codes 1 to 4 set text
        // and colour, so any other code leaves the label's current text and colour unchanged.
        when (info.status.toLocalStatus()) {
            // 游戏中
            1 -> {
                binding.tvFriendActiveStatus.setTextColor(context.resources.getColor(R.color.color_ff8624))
                binding.tvFriendActiveStatus.text = String.format(
                    context.getString(R.string.playing_formatted),
                    info.status?.gameStatus?.gameName
                )
            }
            // 在线
            2 -> {
                binding.tvFriendActiveStatus.setTextColor(context.resources.getColor(R.color.color_ff8624))
                binding.tvFriendActiveStatus.text = context.getString(R.string.online_status)
            }
            // 最近在线
            3 -> {
                val playTimeStatus = info.status?.playTime
                // If playTime is missing, the time falls back to 0L and the game name to "", so
                // the label still formats with both arguments.
                val sinceTime = playTimeStatus?.gameTime ?: 0L
                val gameName = if (playTimeStatus == null) "" else playTimeStatus.gameName ?: ""
                binding.tvFriendActiveStatus.setTextColor(context.resources.getColor(R.color.color_b9babb))
                binding.tvFriendActiveStatus.text = String.format(
                    context.getString(R.string.last_online_formatted),
                    DateTimeUtils.formatTimeAgo(context, sinceTime), gameName
                )
            }
            // 离线
            4 -> {
                binding.tvFriendActiveStatus.setTextColor(context.resources.getColor(R.color.color_b9babb))
                binding.tvFriendActiveStatus.text = context.getString(R.string.offline_status)
            }
        }
    }

    override fun convert(holder: BaseVBViewHolder<AdapterFriendListBinding>, item: FriendInfo) {
        val binding = holder.binding
        // The comparison is by reference against the item at index count minus one. For example,
        // with three items, only the object at index 2 hides its divider; an equal but separate
        // object does not.
        val isLast = getItem(getDefItemCount() - 1) === item
        // 根据是否为最后一项来设置分隔符的可见性：如果不是最后一项，则显示分隔符；否则，隐藏分隔符
        binding.vDivider.setVisibleAnimatedDefault(!isLast)

        // 设置好友名称文本。如果备注为空或空白，则显示名字。
        binding.tvFriendName.text = item.remark.takeIf { it.isNullOrBlank().not() } ?: item.name

        // 使用指定的glide实例加载好友头像，并将其显示在ivAvatar中。
        glide.load(item.avatar).into(binding.ivAvatar)

        // 更新好友活动状态。
        updateFriendActiveStatus(binding = binding, info = item)
    }


    override fun viewBinding(
        parent: ViewGroup,
        viewType: Int
    ): AdapterFriendListBinding {
        // Passes false for attaching to the parent because RecyclerView adds the inflated row
        // itself.
        return AdapterFriendListBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FriendInfo>() {

            override fun areItemsTheSame(oldItem: FriendInfo, newItem: FriendInfo): Boolean {
                // The uuid alone decides whether two entries are the same row, so renames or
                // status changes update that row in place.
                return oldItem.uuid == newItem.uuid
            }

            // The status comparison uses the status type's own equality to decide whether the
            // label must be rebound.
            override fun areContentsTheSame(oldItem: FriendInfo, newItem: FriendInfo): Boolean {
                return oldItem.uuid == newItem.uuid
                        && oldItem.name == newItem.name
                        && oldItem.remark == newItem.remark
                        && oldItem.avatar == newItem.avatar
                        && oldItem.status == newItem.status
            }

        }
    }
}
