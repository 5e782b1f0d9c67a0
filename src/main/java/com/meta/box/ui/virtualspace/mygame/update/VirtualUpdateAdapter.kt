package com.meta.box.ui.virtualspace.mygame.update

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.meta.box.data.model.virtualspace.GameUpdateInfo
import com.meta.box.databinding.ItemUpdateVirtualSpaceBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.view.DownloadProgressButton

/**
 * The update page's rows: a game with its old and new version, size, update notes (folded to
 * their first line until unfolded), an ignore link and an update button that follows the item's
 * update state (0 idle, 1 updating, 2 failed, 3 paused).
 */
class VirtualUpdateAdapter(private val glide: RequestManager) :
    BaseDifferAdapter<GameUpdateInfo, ItemUpdateVirtualSpaceBinding>(DIFF_CALLBACK) {

    override fun viewBinding(viewGroup: ViewGroup, i: Int): ItemUpdateVirtualSpaceBinding =
        ItemUpdateVirtualSpaceBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

    override fun convert(holder: BaseVBViewHolder<ItemUpdateVirtualSpaceBinding>, item: GameUpdateInfo) {
        val binding = holder.binding
        // A local apk update carries the apk's own icon; an online one loads the server's.
        if (item.icon != null) binding.ivGameIcon.setImageDrawable(item.icon)
        else glide.load(item.iconUrl).placeholder(R.drawable.placeholder_corner_12).into(binding.ivGameIcon)
        binding.tvGameName.text = item.gameName
        binding.tvGameVersion.text = "${item.localVersionName.orEmpty()} → ${item.versionName.orEmpty()}"
        binding.tvGameSize.text = "%.1fM".format(item.fileSize / 1024f / 1024f)
        binding.tvUpdateContent.text = item.updateContent
        binding.llParentUpdateContent.isVisible = !item.updateContent.isNullOrEmpty()
        binding.tvUpdateContent.maxLines = if (item.isFold) 1 else Int.MAX_VALUE
        binding.ivFold.rotation = if (item.isFold) 0f else 180f
        updateButton(binding.dpnUpdate, item)
    }

    override fun convert(holder: BaseVBViewHolder<ItemUpdateVirtualSpaceBinding>, item: GameUpdateInfo, payloads: List<Any>) {
        // The only partial change is an updating item's progress.
        if (payloads.isNotEmpty()) updateButton(holder.binding.dpnUpdate, item)
    }

    private fun updateButton(button: DownloadProgressButton, item: GameUpdateInfo) {
        when (item.updateState) {
            1 -> {
                button.setState(DownloadProgressButton.STATE_DOWNLOADING)
                if (item.updateTpe == 0) button.smoothToProgress(item.percent * 100)
                else button.setCurrentText(context.getString(R.string.update_game))
            }
            2 -> { button.setState(DownloadProgressButton.STATE_DOWNLOAD_ERROR); button.setCurrentText("重试") }
            3 -> { button.setState(DownloadProgressButton.STATE_PAUSE); button.setCurrentText("继续") }
            else -> { button.setState(DownloadProgressButton.STATE_NORMAL); button.setCurrentText(context.getString(R.string.update)) }
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<GameUpdateInfo>() {
            override fun areItemsTheSame(oldItem: GameUpdateInfo, newItem: GameUpdateInfo) =
                oldItem.gamePackageName == newItem.gamePackageName

            override fun areContentsTheSame(oldItem: GameUpdateInfo, newItem: GameUpdateInfo) =
                oldItem == newItem && oldItem.isFold == newItem.isFold && oldItem.updateState == newItem.updateState &&
                    oldItem.percent == newItem.percent

            // Only a progress change of the same state is bound partly; anything else rebinds the row.
            override fun getChangePayload(oldItem: GameUpdateInfo, newItem: GameUpdateInfo): Any? =
                if (oldItem == newItem && oldItem.isFold == newItem.isFold && oldItem.updateState == newItem.updateState) "PAYLOAD_PERCENT" else null
        }
    }
}
