/*
 * Binds MyGameItem rows in a list with header and load-more support, showing name, icon, play
 * time, download state and edit-mode selection. Partial updates use notifyItem calls with a
 * payload tag. The payload overload of convert then repaints only the views that tag concerns, not
 * the whole row. Every row position is the data index plus headerLayoutCount. Click behaviour
 * comes from nullable callbacks supplied through the setter methods.
 */
package com.meta.box.ui.mygame

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.meta.box.data.model.MyGameItem
import com.meta.box.databinding.ItemMyGameBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.meta.box.ui.view.DownloadProgressButton
import app.ui.handlers.dp
import app.ui.handlers.setClickListenerDefault as setClickListener
import app.ui.handlers.setClickListenerIf
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util2.PreDownloadProgress
import app.util2.SpannableBuilder

class MyGameAdapter(
    private val glide: RequestManager
) : BaseAdapter<MyGameItem, ItemMyGameBinding>(), LoadMoreModule {

    /**
     * Colours for the play-time spans, parsed once per adapter rather than on every bind.
     */
    private val colorFF7210 = Color.parseColor("#FF7210")
    private val color4D080D2D = Color.parseColor("#4D080D2D")

    /**
     * Switches selection mode for every row. The guard skips a redundant full-range refresh when
     * the same value is assigned again. The "editModeChanged" payload makes rows update only their
     * selection and button views.
     */
    var editMode = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemRangeChanged(0, itemCount, "editModeChanged")
            }
        }

    /**
     * Repaints only the selection marks of all rows, after callers change item.selected flags.
     */
    fun checkAllSelected() {
        notifyItemRangeChanged(0, itemCount, "checkAllSelected")
    }

    /**
     * Null or empty input, or an empty list, does nothing. Items flagged isHistoryGame are never
     * removed, only redrawn.
     */
    fun deleteGames(deleteGameList: List<MyGameItem>?) {
        if (deleteGameList.isNullOrEmpty()) return
        if (data.isEmpty()) return

        // A single item gets a one-row removal. Several items change data directly and then
        // refresh everything, because each removal shifts the indices of later rows.
        if (deleteGameList.size == 1) {
            val index = data.indexOfFirst {
                it.gameId == deleteGameList[0].gameId
            }
            if (index >= 0) {
                if (data[index].isHistoryGame) {
                    // History games stay in the list; the row is rebound so it shows the item's
                    // current state.
                    notifyItemChanged(headerLayoutCount + index)
                } else {
                    // Adapter positions include header rows, so the data index is offset: with one
                    // header, data index 2 removes position 3.
                    removeAt(headerLayoutCount + index)
                }
            }
        } else {
            deleteGameList.forEach { deleteItem ->
                val index = data.indexOfFirst {
                    it.gameId == deleteItem.gameId
                }
                if (index >= 0 && !data[index].isHistoryGame) {
                    data.removeAt(index)
                }
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Rows are found by gameId; an id not in the list does nothing.
     */
    fun updateDuration(gameId: Long) {
        val index = data.indexOfFirst {
            it.gameId == gameId
        }
        if (index >= 0) {
            notifyItemChanged(headerLayoutCount + index, "updateDuration")
        }
    }

    fun updateProgress(gameId: Long, progress: Float) {
        val index = data.indexOfFirst {
            it.gameId == gameId
        }
        if (index >= 0) {
            // The payload is a two-element list holding the tag and the raw fraction, read back in
            // the ArrayList branch of the payload convert.
            notifyItemChanged(headerLayoutCount + index, arrayListOf("updateProgress", progress))
        }
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): ItemMyGameBinding {
        return ItemMyGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(holder: BaseVBViewHolder<ItemMyGameBinding>, item: MyGameItem) {
        holder.binding.tvName.text = item.entity.name
        glide.load(item.entity.iconUrl)
            .placeholder(R.drawable.placeholder_corner_10)
            .error(R.drawable.placeholder_corner_10)
            .transform(RoundedCorners(10.dp))
            .into(holder.binding.ivIcon)

        // Returning true consumes the long press so the normal click handler does not also fire.
        holder.binding.viewClick.setOnLongClickListener {
            longClickItem?.invoke(item)
            true
        }
        // The predicate reads editMode at tap time, so a row bound before a mode switch still
        // follows the current mode.
        holder.binding.viewClick.setClickListenerIf({ !editMode }) {
            clickItem?.invoke(item)
        }
        holder.binding.ivMore.setClickListener { view ->
            clickMore?.invoke(view, item)
        }
        holder.binding.dptPlay.setClickListener {
            clickPlay?.invoke(item)
        }
        holder.binding.ivSelect.setOnClickListener {
            clickSelect?.invoke(item)
        }

        // Play time is duration divided by 60, with a colour set after each appended piece.
        holder.binding.tvInfo.text = SpannableBuilder().apply {
            appendText("玩了")
            setForegroundColor(color4D080D2D)
            appendText((item.entity.duration / 60).toString())
            setForegroundColor(colorFF7210)
            appendText("分钟")
            setForegroundColor(color4D080D2D)
        }.builder

        // Hides the divider under the last data row: with 1 header and 5 items it is hidden at
        // position 5.
        holder.binding.line.isVisible =
            holder.absoluteAdapterPosition != headerLayoutCount + getDefItemCount() - 1
        // The mask covers items not in my games; those rows also never show the more button.
        holder.binding.viewMask.isVisible = !item.inMyGame
        holder.binding.ivSelect.isSelected = item.selected

        if (editMode) {
            holder.binding.ivSelect.isVisible = true
            holder.binding.dptPlay.isVisible = false
        } else {
            holder.binding.ivSelect.isVisible = false
            holder.binding.dptPlay.isVisible = true
        }
        holder.binding.ivMore.isVisible = item.inMyGame && !editMode

        // Only items in my games that are not fully loaded show progress. The fraction is scaled
        // to 0–100 before adjustProgress, so 0.42 becomes 42.
        if (item.inMyGame && item.entity.loadPercent < 1f) {
            val progress = PreDownloadProgress.instance.adjustProgress(
                item.entity.loadPercent * 100, item.gameId
            )
            holder.binding.dptPlay.setState(1)
            holder.binding.dptPlay.smoothToProgress(progress, false)
        } else {
            holder.binding.dptPlay.setState(0)
            holder.binding.dptPlay.resetProgress(0f)
            // Other rows reset the button to state 0. A history game with no load progress gets a
            // different label from the rest.
            if (item.isHistoryGame && item.entity.loadPercent <= 0) {
                holder.binding.dptPlay.setCurrentTextAndIcon("打开")
            } else {
                holder.binding.dptPlay.setCurrentTextAndIcon("开始")
            }
        }
    }

    override fun convert(
        holder: BaseVBViewHolder<ItemMyGameBinding>, item: MyGameItem, payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // With no payload, nothing more is done here.
        if (payloads.isEmpty()) return

        // Only the first payload is read; any later ones for the same row are not handled.
        when (val payload = payloads[0]) {
            "editModeChanged" -> {
                holder.binding.ivSelect.isSelected = item.selected
                if (editMode) {
                    holder.binding.ivSelect.isVisible = true
                    holder.binding.dptPlay.isVisible = false
                } else {
                    holder.binding.ivSelect.isVisible = false
                    holder.binding.dptPlay.isVisible = true
                }
                holder.binding.ivMore.isVisible = item.inMyGame && !editMode
            }

            "checkAllSelected" -> {
                holder.binding.ivSelect.isSelected = item.selected
            }

            "updateDuration" -> {
                holder.binding.tvInfo.text = SpannableBuilder().apply {
                    appendText("玩了")
                    setForegroundColor(color4D080D2D)
                    appendText((item.entity.duration / 60).toString())
                    setForegroundColor(colorFF7210)
                    appendText("分钟")
                    setForegroundColor(color4D080D2D)
                }.builder
            }

            is ArrayList<*> -> {
                // Completion is judged from item.entity.loadPercent, not the passed progress. A
                // row whose item already reached 1 shows the start state even if the payload
                // fraction is lower.
                if (payload[0] == "updateProgress") {
                    val progress = payload[1] as Float
                    if (item.entity.loadPercent >= 1f) {
                        holder.binding.dptPlay.setState(0)
                        holder.binding.dptPlay.setCurrentTextAndIcon("开始")
                    } else {
                        holder.binding.dptPlay.setState(1)
                        holder.binding.dptPlay.smoothToProgress(
                            PreDownloadProgress.instance.adjustProgress(
                                progress * 100, item.gameId
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Callbacks stay null until the owner sets them, and taps before that do nothing.
     */
    private var clickItem: ((MyGameItem) -> Unit)? = null

    private var clickSelect: ((MyGameItem) -> Unit)? = null

    /**
     * Readable from outside, but it can only be set through setLongClickItem.
     */
    var longClickItem: ((MyGameItem) -> Unit)? = null
        private set

    private var clickMore: ((View, MyGameItem) -> Unit)? = null

    private var clickPlay: ((MyGameItem) -> Unit)? = null

    fun setClickItem(clickItem: (MyGameItem) -> Unit) {
        this.clickItem = clickItem
    }

    fun setClickMore(clickMore: (View, MyGameItem) -> Unit) {
        this.clickMore = clickMore
    }

    fun setClickPlay(clickPlay: (MyGameItem) -> Unit) {
        this.clickPlay = clickPlay
    }

    fun setClickSelect(clickSelect: (MyGameItem) -> Unit) {
        this.clickSelect = clickSelect
    }

    fun setLongClickItem(longClickItem: (MyGameItem) -> Unit) {
        this.longClickItem = longClickItem
    }
}
