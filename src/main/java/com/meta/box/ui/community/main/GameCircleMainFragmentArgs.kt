/*
 * Holds the three navigation arguments for the game circle main screen and converts them to and
 * from a Bundle under fixed keys. For any absent key, fromBundle falls back to the constructor
 * defaults of 0 and null, so a Bundle written by toBundle reads back into equal args.
 */
package com.meta.box.ui.community.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameCircleMainFragmentArgs(
    val gameId: Long = 0,
    val gameCircleId: String? = null,
    val blockId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("gameId", this.gameId)
        result.putString("gameCircleId", this.gameCircleId)
        result.putString("blockId", this.blockId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameCircleMainFragmentArgs {
            bundle.classLoader = GameCircleMainFragmentArgs::class.java.classLoader
            val __gameId: Long
            // The containsKey checks make missing keys explicit and mirror the constructor
            // defaults.
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getLong("gameId")
            } else {
                __gameId = 0
            }
            val __gameCircleId: String?
            if (bundle.containsKey("gameCircleId")) {
                __gameCircleId = bundle.getString("gameCircleId")
            } else {
                __gameCircleId = null
            }
            val __blockId: String?
            if (bundle.containsKey("blockId")) {
                __blockId = bundle.getString("blockId")
            } else {
                __blockId = null
            }
            return GameCircleMainFragmentArgs(__gameId, __gameCircleId, __blockId)
        }
    }
}
