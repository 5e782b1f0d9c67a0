package com.meta.box.ui.videofeed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.meta.box.data.model.video.VideoItem

/**
 * Arguments of a feed page: the video it plays and its position in the feed.
 */
data class VideoFragmentArgs(
    val videoItem: VideoItem,
    val position: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("videoItem", videoItem)
        result.putInt("position", position)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFragmentArgs {
            bundle.setClassLoader(VideoFragmentArgs::class.java.classLoader)
            val videoItem = bundle.getParcelable<VideoItem>("videoItem")
                ?: throw IllegalArgumentException("Argument \"videoItem\" is missing and does not have an android:defaultValue")
            if (!bundle.containsKey("position")) {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            return VideoFragmentArgs(videoItem, bundle.getInt("position"))
        }
    }
}
