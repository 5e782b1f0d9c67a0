/*
 * Binds a paged list of game cards, each with banner, author, like count and like/unlike animation
 * views, with a press-to-shrink touch effect. DiffUtil compares items by id and sends a
 * CHANGED_LOAD_LIKE payload when only the like state or count changes. The payload version of
 * convert then refreshes just the count and passes the animation to the playAnimation callback.
 * The full convert rebinds everything and resets the animation views. When the first item
 * attaches, a one-time guide dialog may open over it, and a stored profile flag keeps it from
 * opening again.
 */
package com.meta.box.ui.archived.main

import app.analytics.Pandora
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.RequestManager
import com.meta.box.data.model.archived.ArchivedMainInfo
import com.meta.box.databinding.AdapterArchivedMainBinding
import com.meta.box.ui.archived.guide.ArchivedBuildListGuideDialog
import com.meta.box.ui.base.BaseActivity
import com.meta.box.ui.base.BaseDifferAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import app.analytics2.EventNames
import app.interactor.YouthLimitManager
import kotlinx.coroutines.delay
import app.kv.DataStores
import org.koin.core.context.GlobalContext
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util2.FormatUtil

class ArchivedMainAdapter(
    private val glide: RequestManager,
    private val onArchiveShow: (id: Long) -> Unit,
    private val playAnimation: (holder: BaseVBViewHolder<AdapterArchivedMainBinding>, isLike: Boolean) -> Unit,
    var viewLifecycleOwner: LifecycleOwner
) : BaseDifferAdapter<ArchivedMainInfo.Games, AdapterArchivedMainBinding>(DIFF_ITEM_CALLBACK),
    LoadMoreModule {

    companion object {
        const val CHANGED_LOAD_LIKE = "CHANGED_LOAD_LIKE"
        private val DIFF_ITEM_CALLBACK = object : DiffUtil.ItemCallback<ArchivedMainInfo.Games>() {
            override fun areItemsTheSame(
                oldItem: ArchivedMainInfo.Games,
                newItem: ArchivedMainInfo.Games
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ArchivedMainInfo.Games,
                newItem: ArchivedMainInfo.Games
            ): Boolean {
                // Only id and the two like fields are compared, so changes to any other field do
                // not count as a content change.
                return oldItem.id == newItem.id
                        && oldItem.loveQuantity == newItem.loveQuantity
                        && oldItem.likeIt == newItem.likeIt
            }

            override fun getChangePayload(
                oldItem: ArchivedMainInfo.Games,
                newItem: ArchivedMainInfo.Games
            ): Any? {
                val list = mutableListOf<Any>()
                // Example: likeIt going from false to true, with any count, gives the payload
                // [CHANGED_LOAD_LIKE]; other differences give an empty list.
                if (oldItem.likeIt != newItem.likeIt || oldItem.loveQuantity != newItem.loveQuantity) {
                    list.add(CHANGED_LOAD_LIKE)
                }
                return list
            }
        }
    }

    /**
     * Resolved from Koin as soon as the adapter is built, while the youth-limit manager is
     * resolved only on its first use.
     */
    private val metaKV: DataStores = GlobalContext.get().get()

    private val youthslimitInteractor by lazy { GlobalContext.get().get<YouthLimitManager>() }

    private fun setClickAnim(holder: BaseVBViewHolder<AdapterArchivedMainBinding>) {
        holder.binding.root.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(100).start()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
                }

                else -> {}
            }
            // Returning false leaves the event unconsumed, so the normal click handling still runs
            // after the scale animation.
            false
        }
    }

    private fun setLikeAnimation(holder: BaseVBViewHolder<AdapterArchivedMainBinding>, games: ArchivedMainInfo.Games) {
        // Recycled holders may still be mid-animation, so both views are stopped and rewound to
        // frame 0 before visibility is set from likeIt.
        holder.binding.ivLike.cancelAnimation()
        holder.binding.ivUnlike.cancelAnimation()
        holder.binding.ivLike.progress = 0f
        holder.binding.ivUnlike.progress = 0f
        // Exactly one of the two views stays visible: ivUnlike when liked, ivLike when not.
        holder.binding.ivLike.isInvisible = games.likeIt
        holder.binding.ivUnlike.isInvisible = !games.likeIt
    }

    private fun updateLikeInfo(holder: BaseVBViewHolder<AdapterArchivedMainBinding>, games: ArchivedMainInfo.Games) {
        holder.binding.tvLikeNum.text = FormatUtil.formatCount(games.loveQuantity)
        // The like animation itself is left to the callback, which gets the new like state.
        playAnimation(holder, games.likeIt)
    }

    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterArchivedMainBinding {
        return AdapterArchivedMainBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    override fun convert(
        holder: BaseVBViewHolder<AdapterArchivedMainBinding>,
        item: ArchivedMainInfo.Games,
        payloads: List<Any>
    ) {
        // Only the first payload is read, and it acts only if it is a non-empty list such as the
        // one getChangePayload returns; an empty list changes nothing.
        val sub = payloads[0]
        if (sub is List<*> && sub.isNotEmpty()) {
            sub.forEach { id ->
                when (id) {
                    CHANGED_LOAD_LIKE -> {
                        updateLikeInfo(holder, item)
                    }
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseVBViewHolder<AdapterArchivedMainBinding>) {
        super.onViewAttachedToWindow(holder)
        if (holder.layoutPosition == 0) {
            // The guide is shown once, over the first item, and not while the youth limit is on
            if (!metaKV.profileStore.isUnzipPlayerAsset && youthslimitInteractor.youthLimitResult.value != true) {
                // The coroutine is tied to the view lifecycle and runs only while it is resumed,
                // so the dialog is not shown into a stopped screen.
                viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                    delay(50L)
                    val location = IntArray(2)
                    // Element 1 of the window location is the item's top y, which the dialog uses
                    // as its top margin to overlay the card.
                    holder.binding.root.getLocationInWindow(location)
                    // If the context is not a BaseActivity or the list is empty, the flag stays
                    // false and the guide can try again on a later attach of position 0.
                    val activity = holder.binding.root.context as? BaseActivity ?: return@launchWhenResumed
                    val item = getItemOrNull(0) ?: return@launchWhenResumed
                    ArchivedBuildListGuideDialog.show(location[1], activity.supportFragmentManager, item)
                    Pandora.instance.newEvent(EventNames.yhFeedGuideShow).send()
                    // The flag is set only after show() and the event, so it marks the guide as
                    // shown.
                    metaKV.profileStore.isUnzipPlayerAsset = true
                }
            }
        }
    }

    override fun convert(
        holder: BaseVBViewHolder<AdapterArchivedMainBinding>,
        item: ArchivedMainInfo.Games
    ) {
        glide.load(item.banner)
            .centerCrop()
            .into(holder.binding.iv)
        glide.load(item.userIcon)
            .circleCrop()
            .into(holder.binding.ivUser)
        holder.binding.tvGameName.text = item.ugcGameName
        holder.binding.tvUserName.text = item.userName
        holder.binding.tvLikeNum.text = FormatUtil.formatCount(item.loveQuantity)
        // Resets the like views for this item, then reports the id to onArchiveShow; this runs on
        // every full bind, so the same id can be reported again when a holder is rebound.
        setLikeAnimation(holder, item)
        onArchiveShow.invoke(item.id)
        setClickAnim(holder)
    }
}
