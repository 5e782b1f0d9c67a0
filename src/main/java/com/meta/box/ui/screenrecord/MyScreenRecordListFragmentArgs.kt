/*
 * Carries two navigation arguments, a nullable package name and a game id that defaults to -1, and
 * converts them to and from a Bundle using the same keys in both directions.
 */
package com.meta.box.ui.screenrecord

import android.os.Bundle
import androidx.navigation.NavArgs

data class MyScreenRecordListFragmentArgs(
    val packageName: String?,
    val gameId: Long = -1L
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("package_name", this.packageName)
        result.putLong("game_id", this.gameId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MyScreenRecordListFragmentArgs {
            bundle.classLoader = MyScreenRecordListFragmentArgs::class.java.classLoader
            // The package_name key must be present, though its value may be null; a missing key
            // throws instead of falling back to a default.
            if (!bundle.containsKey("package_name")) {
                throw java.lang.IllegalArgumentException("Required argument \"package_name\" is missing and does not have an android:defaultValue")
            }
            val packageName = bundle.getString("package_name")
            val gameId = if (bundle.containsKey("game_id")) bundle.getLong("game_id") else -1L
            return MyScreenRecordListFragmentArgs(packageName,gameId)
        }
    }
}
