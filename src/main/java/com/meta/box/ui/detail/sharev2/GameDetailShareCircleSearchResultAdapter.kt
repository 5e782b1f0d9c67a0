package com.meta.box.ui.detail.sharev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.ui.handlers.setVisibleAnimatedDefault
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meta.box.data.model.game.share.ShareCircleDisplayInfo
import com.meta.box.databinding.ItemGameDetailShareCircleSearchBinding
import com.meta.box.ui.base.BaseBindViewHolder
import com.meta.box.ui.base.BaseMultipleAdapter

/** The circles a game can be shared to (the search's default list and its results): icon, name, description. */
class GameDetailShareCircleSearchResultAdapter :
    BaseMultipleAdapter<ShareCircleDisplayInfo, BaseViewHolder>(DIFF_CALLBACK),
    LoadMoreModule {

    // BaseViewHolder as the holder type: the adapter builds its load-more row with BaseViewHolder(view)
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseBindViewHolder(ItemGameDetailShareCircleSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun convert(holder: BaseViewHolder, item: ShareCircleDisplayInfo) {
        @Suppress("UNCHECKED_CAST")
        val binding = (holder as BaseBindViewHolder<ItemGameDetailShareCircleSearchBinding>).binding
        Glide.with(binding.root).load(item.circleInfo.icon).transform(CircleCrop()).into(binding.imgCircleIcon)
        binding.tvCircleTitle.text = item.displayName ?: item.circleInfo.name
        binding.tvCircleStatus.text = item.circleInfo.description ?: ""
        binding.vDivider.setVisibleAnimatedDefault(holder.bindingAdapterPosition != data.size - 1)
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShareCircleDisplayInfo>() {
            override fun areItemsTheSame(oldItem: ShareCircleDisplayInfo, newItem: ShareCircleDisplayInfo) =
                oldItem.circleInfo.circleId == newItem.circleInfo.circleId

            override fun areContentsTheSame(oldItem: ShareCircleDisplayInfo, newItem: ShareCircleDisplayInfo) =
                oldItem.circleInfo == newItem.circleInfo && oldItem.displayName == newItem.displayName
        }
    }
}
