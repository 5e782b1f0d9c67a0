/*
 * Carries the feedback screen's navigation arguments: source, game id and game name. toBundle
 * writes all three under their own key names. fromBundle reads them back, and when a key is absent
 * it falls back to the same defaults as the constructor.
 */
package com.meta.box.ui.feedback

import android.os.Bundle
import androidx.navigation.NavArgs

data class FeedbackFragmentArgs(
    val source: String? = "1",
    val gameId: String? = null,
    val gameName: String? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("source", this.source)
        result.putString("gameId", this.gameId)
        result.putString("gameName", this.gameName)
        return result
    }


    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFragmentArgs {
            bundle.classLoader = FeedbackFragmentArgs::class.java.classLoader
            val __source : String?
            if (bundle.containsKey("source")) {
                __source = bundle.getString("source")
            } else {
                __source = "1"
            }
            val __gameId : String?
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getString("gameId")
            } else {
                __gameId = null
            }
            val __gameName : String?
            if (bundle.containsKey("gameName")) {
                __gameName = bundle.getString("gameName")
            } else {
                __gameName = null
            }
            return FeedbackFragmentArgs(__source, __gameId, __gameName)

        }
    }
}
