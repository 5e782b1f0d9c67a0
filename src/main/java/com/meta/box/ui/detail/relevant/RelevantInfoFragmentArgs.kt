/*
 * Converts three optional navigation arguments to and from a Bundle. Every key may be absent:
 * version and developer then become null and gameId becomes -1, which matches the constructor
 * defaults. toBundle always writes all three keys, so a round trip keeps every value.
 */
package com.meta.box.ui.detail.relevant

import android.os.Bundle
import androidx.navigation.NavArgs

data class RelevantInfoFragmentArgs(

    val version: String? = null,
    val developer: String? = null,
    val gameId: Long = -1
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("version", this.version)
        result.putString("developer", this.developer)
        result.putLong("gameId", this.gameId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RelevantInfoFragmentArgs {
            bundle.setClassLoader(RelevantInfoFragmentArgs::class.java.classLoader)
            val __version: String?
            if (bundle.containsKey("version")) {
                // A key that is present but holds null also yields null here.
                __version = bundle.getString("version")
            } else {
                __version = null
            }
            val __developer: String?
            if (bundle.containsKey("developer")) {
                __developer = bundle.getString("developer")
            } else {
                __developer = null
            }
            val __gameId: Long
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getLong("gameId")
            } else {
                // -1 is the default gameId when the key is absent.
                __gameId = -1
            }
            return RelevantInfoFragmentArgs(__version, __developer, __gameId)
        }
    }
}
