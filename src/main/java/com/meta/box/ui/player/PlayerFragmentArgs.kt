/*
 * Holds an optional url navigation argument, writing it to a Bundle under the key "url" and
 * reading it back.
 */
package com.meta.box.ui.player

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerFragmentArgs(
    val url: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
            bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
            val __url : String? 
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            return PlayerFragmentArgs(__url)
        }
    }
}
