/*
 * Holds the dialog's single navigation argument, gameId, and converts it to and from a Bundle
 * under the key "gameId".
 */
package com.meta.box.ui.detail.share

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameDetailShareDialogArgs(
    val gameId: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle = Bundle().apply {
        putLong("gameId", this@GameDetailShareDialogArgs.gameId)
    }

    companion object {
        @JvmStatic
        @Suppress("CAST_NEVER_SUCCEEDS")
        fun fromBundle(bundle: Bundle): GameDetailShareDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = GameDetailShareDialogArgs::class.java.classLoader
            val __gameId : Long
            // The key is required. A missing key throws rather than falling back to 0, because no
            // default value exists.
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getLong("gameId")
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            return GameDetailShareDialogArgs(__gameId)
        }
    }
}
