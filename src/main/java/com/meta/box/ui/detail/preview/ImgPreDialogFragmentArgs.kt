/*
 * Converts three navigation arguments to and from a Bundle: an array of image URL strings, an Int
 * position and a Boolean showSave flag. fromBundle treats all three keys as required and throws
 * IllegalArgumentException when one is absent or the URL array is null. toBundle writes the same
 * three keys, so its output reads back through fromBundle.
 */
package com.meta.box.ui.detail.preview

import android.os.Bundle
import androidx.navigation.NavArgs

data class ImgPreDialogFragmentArgs(
    val imgUrls: Array<String>,
    val position: Int,
    val showSave: Boolean
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ImgPreDialogFragmentArgs {
            // Sets the Bundle's class loader to this class's loader before any values are read.
            bundle.setClassLoader(ImgPreDialogFragmentArgs::class.java.classLoader)
            val __imgUrls: Array<String?>
            if (bundle.containsKey("imgUrls")) {
                __imgUrls = bundle.getStringArray("imgUrls") ?: throw IllegalArgumentException(
                    "Argument \"imgUrls\" is marked as non-null but was passed a null value."
                )
            } else {
                throw IllegalArgumentException("Required argument \"imgUrls\" is missing and does not have an android:defaultValue")
            }
            val __position: Int
            if (bundle.containsKey("position")) {
                // Reached only when the key exists, so getInt's fallback of 0 never stands in for
                // a missing position.
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __showSave: Boolean
            if (bundle.containsKey("showSave")) {
                __showSave = bundle.getBoolean("showSave")
            } else {
                throw IllegalArgumentException("Required argument \"showSave\" is missing and does not have an android:defaultValue")
            }
            return ImgPreDialogFragmentArgs(
                @Suppress("UNCHECKED_CAST")
                __imgUrls as Array<String>, __position, __showSave
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("imgUrls", this.imgUrls)
        result.putInt("position", this.position)
        result.putBoolean("showSave", this.showSave)
        return result
    }
}
