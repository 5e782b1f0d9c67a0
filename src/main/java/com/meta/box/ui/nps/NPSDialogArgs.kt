/*
 * Moves the two arguments of the NPS dialog between an Android Bundle and a typed value for the
 * navigation component. toBundle writes both keys, and fromBundle reads them back. fromBundle
 * requires both keys to be present.
 */
package com.meta.box.ui.nps

import android.os.Bundle
import androidx.navigation.NavArgs

data class NPSDialogArgs(
    val url: String?,
    val canJumpToWeb: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("canJumpToWeb", this.canJumpToWeb)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NPSDialogArgs {
            bundle.classLoader = NPSDialogArgs::class.java.classLoader
            var _arg_url: String? = null
            // The check tests only whether the key exists, so a stored null url is accepted. Only
            // a missing key throws.
            if (bundle.containsKey("url")) {
                _arg_url = bundle.getString("url")
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            if (bundle.containsKey("canJumpToWeb")) {
                val jumpToWeb = bundle.getBoolean("canJumpToWeb")
                return NPSDialogArgs(_arg_url, jumpToWeb)
            }
            throw IllegalArgumentException("Required argument \"canJumpToWeb\" is missing and does not have an android:defaultValue")
        }
    }
}
