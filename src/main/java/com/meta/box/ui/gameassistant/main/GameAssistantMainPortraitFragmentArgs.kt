/*
 * Holds the same two arguments for the portrait assistant screen, written to a Bundle by toBundle
 * and read back by fromBundle with identical keys.
 */
package com.meta.box.ui.gameassistant.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameAssistantMainPortraitFragmentArgs(
    val gId: Long = -1L,
    val packageName: String = "",
) : NavArgs {

    fun toBundle() = Bundle().also {
        it.putLong("gId", this.gId)
        it.putString("package_name", this.packageName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameAssistantMainPortraitFragmentArgs {
            bundle.classLoader = GameAssistantMainPortraitFragmentArgs::class.java.classLoader
            // An absent key yields the default (gId -1, packageName empty), while package_name
            // stored as null is rejected with an exception.
            return GameAssistantMainPortraitFragmentArgs(
                gId = if (bundle.containsKey("gId")) bundle.getLong("gId") else -1L,
                packageName = if (bundle.containsKey("package_name")) bundle.getString("package_name")
                ?: throw IllegalArgumentException("Argument \"package_name\" is marked as non-null but was passed a null value.") else ""
            )
        }
    }
}
