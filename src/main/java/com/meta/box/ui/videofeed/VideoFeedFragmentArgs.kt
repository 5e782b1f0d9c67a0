/*
 * Carries the navigation arguments of the video feed screen, namely optional preloaded videos and
 * an analytics source, to and from a Bundle. The keys are "preloadVideos" and "source". toBundle
 * writes both values, and fromBundle reads them back. fromBundle sets each value to null when its
 * key is absent or its check fails, then rebuilds the data class.
 */
package com.meta.box.ui.videofeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

data class VideoFeedFragmentArgs(
    val preloadVideos: Array<VideoItem>? = null,
    val source: ResIdBean? = null
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("preloadVideos", this.preloadVideos)
        // These checks test the class, not the value, so the branch taken is fixed for ResIdBean.
        // A null source is still written under the key, and fromBundle reads it back as null.
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable("source", this.source as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable("source", this.source as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFeedFragmentArgs {
            val __preloadVideos: Array<VideoItem>?
            if (androidx.multidex.SharedHelpers.containsKeyWithLoader(
                    bundle,
                    "bundle",
                    VideoFeedFragmentArgs::class.java,
                    "preloadVideos"
                )
            ) {
                val parcelable = bundle.getParcelableArray("preloadVideos")
                __preloadVideos = if (parcelable != null) {
                    // Elements are copied into a new typed array because getParcelableArray
                    // returns Array<Parcelable>, which cannot be cast to Array<VideoItem> as a
                    // whole. Any element that is not a VideoItem throws ClassCastException.
                    Array<VideoItem>(parcelable.size) { parcelable[it] as VideoItem }
                } else {
                    null
                }
            } else {
                __preloadVideos = null
            }
            val __source : ResIdBean?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(
                        ResIdBean::class.java
                    ) || Serializable::class.java.isAssignableFrom(ResIdBean::class.java)
                ) {
                    // The untyped get reads the value whether toBundle stored it as Parcelable or
                    // as Serializable.
                    __source = bundle.get("source") as ResIdBean?
                } else {
                    // This is reached only when ResIdBean implements neither interface. In that
                    // case toBundle stores nothing under "source", so a present key cannot be
                    // decoded.
                    throw UnsupportedOperationException(
                        ResIdBean::class.java.name
                            + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __source = null
            }
            return VideoFeedFragmentArgs(
                __preloadVideos,
                __source
            )
        }
    }
}
