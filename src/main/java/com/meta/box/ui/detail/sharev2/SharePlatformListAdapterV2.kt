package com.meta.box.ui.detail.sharev2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.meta.box.data.model.game.share.SharePlatformInfo
import com.meta.box.databinding.AdapterGameDetailShareItemV2Binding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder

/** The share dialog's targets: a platform by its title and icon resources, a game circle by its name and icon. */
class SharePlatformListAdapterV2 : BaseAdapter<SharePlatformInfo, AdapterGameDetailShareItemV2Binding>(null) {

    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterGameDetailShareItemV2Binding =
        AdapterGameDetailShareItemV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(holder: BaseVBViewHolder<AdapterGameDetailShareItemV2Binding>, item: SharePlatformInfo) {
        val circle = item.circleInfo
        if (circle != null) {
            holder.binding.tvTitle.text = circle.name
            Glide.with(holder.binding.ivIcon).load(circle.icon).into(holder.binding.ivIcon)
        } else {
            holder.binding.tvTitle.setText(item.titleRes)
            holder.binding.ivIcon.setImageResource(item.iconRes)
        }
    }
}
