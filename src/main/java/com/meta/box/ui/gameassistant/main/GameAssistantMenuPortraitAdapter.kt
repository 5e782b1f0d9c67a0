/*
 * Shows floating menu entries in a portrait list, giving each item a fixed width when its holder
 * is created. DiffUtil matches entries by type and reports which parts changed as a list of
 * payload keys; the payload overload of convert re-runs only those update steps, while the plain
 * overload runs all three. Selection drives the title color, which icon URL is loaded, the item
 * background and the arrow's visibility.
 */
package com.meta.box.ui.gameassistant.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.databinding.ItemGameAssistantMenuPortraitBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import app.util2.ScreenUtil.dpToPx
import app.ui.handlers.visibleOrGone

class GameAssistantMenuPortraitAdapter : BaseDifferAdapter<FloatingMenuInfo, ItemGameAssistantMenuPortraitBinding>(
    diffCallback = DIFF_ITEM_CALLBACK
) {

    companion object {
        private const val PAYLOAD_MENU_TITLE = "PAYLOAD_MENU_TITLE"
        private const val PAYLOAD_ICON_URL = "PAYLOAD_ICON_URL"
        private const val PAYLOAD_SELECT_STATE = "PAYLOAD_SELECT_STATE"

        /**
         * Entries with the same type count as one item; the content check covers exactly the four
         * fields the update steps read.
         */
        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<FloatingMenuInfo>() {
            override fun areItemsTheSame(oldItem: FloatingMenuInfo, newItem: FloatingMenuInfo): Boolean {
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(oldItem: FloatingMenuInfo, newItem: FloatingMenuInfo): Boolean {
                return oldItem.title == newItem.title && oldItem.isSelected == newItem.isSelected
                        && oldItem.icon == newItem.icon && oldItem.iconSelected == newItem.iconSelected
            }

            // Example: selecting an entry flips isSelected and yields all three keys, while a new
            // icon URL alone yields only PAYLOAD_ICON_URL; because the checks cover every compared
            // field, an empty list only arises when contents are equal.
            override fun getChangePayload(oldItem: FloatingMenuInfo, newItem: FloatingMenuInfo): Any? {
                val keys = mutableListOf<String>()
                // Title is refreshed on a selection change too, since its color depends on
                // isSelected.
                if (oldItem.title != newItem.title || oldItem.isSelected != newItem.isSelected) {
                    keys.add(PAYLOAD_MENU_TITLE)
                }
                // The icon shown is chosen by isSelected, so a selection change reloads it.
                if (oldItem.isSelected != newItem.isSelected
                    || oldItem.icon != newItem.icon
                    || oldItem.iconSelected != newItem.iconSelected) {
                    keys.add(PAYLOAD_ICON_URL)
                }
                if (oldItem.isSelected != newItem.isSelected) {
                    keys.add(PAYLOAD_SELECT_STATE)
                }
                return keys.ifEmpty { null }
            }
        }
    }

    override fun viewBinding(
        parent: ViewGroup,
        viewType: Int
    ): ItemGameAssistantMenuPortraitBinding {
        return ItemGameAssistantMenuPortraitBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding> {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        // The cast relies on the view being inflated against the RecyclerView parent.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Four items share the screen width minus 80dp
        val wm = context.resources.displayMetrics
        // Example: 1080 px wide at density 3, 80dp is 240 px, so each item is (1080 - 240) / 4 =
        // 210 px.
        val width = (wm.widthPixels - dpToPx(context, 80f)) / 4
        params.width = width
        holder.itemView.layoutParams = params
        return holder
    }

    override fun convert(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo) {
        updateMenuTitle(holder, item)
        updateMenuIcon(holder, item)
        updateSelectState(holder, item)
    }

    override fun convert(
        holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>,
        item: FloatingMenuInfo,
        payloads: List<Any>
    ) {
        // Reads the key list from the first payload only; unknown keys are ignored, so an item
        // re-runs just the matching steps.
        if (payloads.isNotEmpty()) {
            val payloadBoolean = payloads[0] as? List<*>
            if (!payloadBoolean.isNullOrEmpty()) {
                payloadBoolean.forEach {
                    when (it) {
                        PAYLOAD_MENU_TITLE -> updateMenuTitle(holder, item)
                        PAYLOAD_ICON_URL -> updateMenuIcon(holder, item)
                        PAYLOAD_SELECT_STATE -> updateSelectState(holder, item)
                    }
                }
            }
        }
    }

    private fun updateMenuTitle(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo) {
        holder.binding.tvTitle.text = item.title
        holder.binding.tvTitle.setTextColor(ContextCompat.getColor(context,
            if (item.isSelected) R.color.color_FF4200 else R.color.color_555555))
    }

    private fun updateMenuIcon(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo) {
        // Using the current drawable as placeholder keeps the previous icon on screen while the
        // other URL loads.
        Glide.with(context)
            .load(if (item.isSelected) item.iconSelected else item.icon)
            .placeholder(holder.binding.ivMenuIcon.drawable)
            .into(holder.binding.ivMenuIcon)
    }

    private fun updateSelectState(holder: BaseVBViewHolder<ItemGameAssistantMenuPortraitBinding>, item: FloatingMenuInfo) {
        // Resource 0 removes the background from unselected items.
        holder.binding.rlParentIcon.setBackgroundResource(
            if (item.isSelected) R.drawable.bg_white_corner_8 else 0)

        holder.binding.ivArrow.visibleOrGone(item.isSelected)
    }
}
