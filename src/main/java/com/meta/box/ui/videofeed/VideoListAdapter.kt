package com.meta.box.ui.videofeed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.meta.box.data.model.video.VideoItem
import loadmore.LoadMoreListener

/**
 * Pages of the short-video feed: one [VideoFragment] for each video. [basePosition] is the feed
 * position of the first item. Binding one of the last [PRELOAD_DISTANCE] pages asks for the next
 * page of videos, and a partial change (a like) is handed to the page instead of recreating it.
 */
class VideoListAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    items: List<VideoItem>?,
    var basePosition: Int,
    private val videoFragmentCallback: VideoFragmentCallback,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    interface VideoFragmentCallback {
        fun onVideoFragmentInstantiated(videoFragment: VideoFragment, position: Int, item: VideoItem)
    }

    var items: List<VideoItem> = items ?: ArrayList()

    private var loadMoreListener: LoadMoreListener? = null

    /** False once the feed reached its end: the last pages then ask for no more. */
    var hasMore = true

    fun setOnLoadmoreListener(listener: LoadMoreListener?) {
        loadMoreListener = listener
    }

    /**
     * The page shown for [position], if it has been created.
     */
    fun getFragment(position: Int): Fragment? {
        if (position !in items.indices) return null
        // FragmentStateAdapter adds each page under the tag "f" + its item id
        return fragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].itemId

    override fun containsItem(itemId: Long): Boolean = items.any { it.itemId == itemId }

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        val fragment = VideoFragment()
        fragment.arguments = VideoFragmentArgs(item, basePosition + position).toBundle()
        videoFragmentCallback.onVideoFragmentInstantiated(fragment, position, item)
        return fragment
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        if (hasMore && position >= itemCount - PRELOAD_DISTANCE) {
            loadMoreListener?.onLoadMore()
        }
        val fragment = getFragment(position)
        if (payloads.isNotEmpty() && fragment is PartialUpdateListener<*>) {
            @Suppress("UNCHECKED_CAST")
            (fragment as PartialUpdateListener<VideoItem>).onPartialUpdate(items[position], payloads)
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    companion object {
        private const val PRELOAD_DISTANCE = 3
    }
}
