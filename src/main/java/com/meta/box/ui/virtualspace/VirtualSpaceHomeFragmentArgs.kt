/*
 * Holds the two integer navigation arguments for the virtual space home screen and converts them
 * to and from a Bundle under the keys "my_game_tab_pos" and "source_from".
 */
package com.meta.box.ui.virtualspace

import android.os.Bundle
import androidx.navigation.NavArgs

data class VirtualSpaceHomeFragmentArgs(
    val myGameTabPos: Int = 0,
    val sourceFrom: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("my_game_tab_pos", this.myGameTabPos)
        result.putInt("source_from", this.sourceFrom)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VirtualSpaceHomeFragmentArgs {
            val myGameTabPos: Int
            val sourceFrom: Int
            bundle.setClassLoader(VirtualSpaceHomeFragmentArgs::class.java.classLoader)
            myGameTabPos = if (bundle.containsKey("my_game_tab_pos")) {
                bundle.getInt("my_game_tab_pos")
            } else {
                0
            }
            sourceFrom = if (bundle.containsKey("source_from")) {
                bundle.getInt("source_from")
            } else {
                0
            }
            return VirtualSpaceHomeFragmentArgs(myGameTabPos, sourceFrom)
        }
    }
}
