/*
 * Holds four navigation arguments and round-trips them through a Bundle under fixed string keys;
 * the defaults are an empty package name, -1 for both ints and a shown status bar.
 */
package com.meta.box.ui.realname

import android.os.Bundle
import androidx.navigation.NavArgs

data class RealNameFragmentArgs(
    val extraStringPkgName: String? = "",
    val extraFrom: Int = -1,
    val popUpId: Int = -1,
    val showStatusBar: Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("extra_string_pkg_name", extraStringPkgName)
            putInt("extra_from", extraFrom)
            putInt("popUpId", popUpId)
            putBoolean("showStatusBar", showStatusBar)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RealNameFragmentArgs {
            bundle.classLoader = RealNameFragmentArgs::class.java.classLoader
            // An absent key falls back to the same default as the constructor, but a key that is
            // present with a null string keeps null rather than becoming empty.
            return RealNameFragmentArgs(
                if (bundle.containsKey("extra_string_pkg_name")) bundle.getString("extra_string_pkg_name") else "",
                if (bundle.containsKey("extra_from")) bundle.getInt("extra_from") else -1,
                if (bundle.containsKey("popUpId")) bundle.getInt("popUpId") else -1,
                if (bundle.containsKey("showStatusBar")) bundle.getBoolean("showStatusBar") else true
            )
        }
    }
}
