/*
 * Holds the gameId navigation argument for the share dialog and moves it into and out of a Bundle
 * under the key "gameId".
 */
package com.meta.box.ui.detail.sharev2

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameDetailShareDialogV2Args(
    val gameId: Long,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailShareDialogV2Args {
            bundle.classLoader = GameDetailShareDialogV2Args::class.java.classLoader
            val gameId: Long?
            if (bundle.containsKey("gameId")) {
                gameId = bundle.getLong("gameId")
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            return GameDetailShareDialogV2Args(gameId)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("gameId", this.gameId)
        return result
    }
}
