/*
 * Carries the game ID and package name into the landscape assistant screen, converting them to and
 * from a Bundle under the keys "gId" and "package_name".
 */
package com.meta.box.ui.gameassistant.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameAssistantMainLandscapeFragmentArgs(
    val gId: Long = -1L,
    val packageName: String = "",
) : NavArgs {

    fun toBundle() = Bundle().also {
        it.putLong("gId", this.gId)
        it.putString("package_name", this.packageName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameAssistantMainLandscapeFragmentArgs {
            bundle.classLoader = GameAssistantMainLandscapeFragmentArgs::class.java.classLoader
            // Missing keys fall back to -1 and an empty string; a present package_name key holding
            // null throws IllegalArgumentException.
            return GameAssistantMainLandscapeFragmentArgs(
                gId = if (bundle.containsKey("gId")) bundle.getLong("gId") else -1L,
                packageName = if (bundle.containsKey("package_name")) bundle.getString("package_name")
                    ?: throw IllegalArgumentException("Argument \"package_name\" is marked as non-null but was passed a null value.") else ""
            )
        }
    }
}
