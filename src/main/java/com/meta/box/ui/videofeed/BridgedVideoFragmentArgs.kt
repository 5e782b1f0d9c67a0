/*
 * Holds the two optional arguments of the bridged video destination and converts them to and from
 * a Bundle. toBundle writes the preloadVideos key even when its value is null, and fromBundle
 * treats a missing key as null, so nulls survive a round trip. BridgedVideoFragment reads these
 * through navArgs and passes them on to its child.
 */
package com.meta.box.ui.videofeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

data class BridgedVideoFragmentArgs(
    val preloadVideos: Array<VideoItem>? = null,
    val source: ResIdBean? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("preloadVideos", this.preloadVideos)
        // Storage is picked by a runtime check on ResIdBean, and Parcelable takes precedence over
        // Serializable. If ResIdBean implements neither, source is not written at all, whereas
        // fromBundle throws in that case.
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable("source", this.source as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable("source", this.source as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BridgedVideoFragmentArgs {
            bundle.setClassLoader(BridgedVideoFragmentArgs::class.java.classLoader)
            val __preloadVideos : Array<VideoItem>?
            if (bundle.containsKey("preloadVideos")) {
                val __array = bundle.getParcelableArray("preloadVideos")
                // The bundle returns the array typed as Parcelable[], so each element is cast to
                // VideoItem and a new VideoItem array is built. A stored null array stays null.
                __preloadVideos = __array?.map { it as VideoItem }?.toTypedArray()
            } else {
                __preloadVideos = null
            }
            val __source : ResIdBean?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java) ||
                        Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
                    __source = bundle.get("source") as ResIdBean?
                } else {
                    throw UnsupportedOperationException(ResIdBean::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __source = null
            }
            return BridgedVideoFragmentArgs(__preloadVideos, __source)
        }
    }
}
