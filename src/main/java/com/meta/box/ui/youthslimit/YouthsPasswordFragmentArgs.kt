/*
 * Carries the optional "type" navigation argument for the password screen and converts it to and
 * from a Bundle.
 */
package com.meta.box.ui.youthslimit

import android.os.Bundle
import androidx.navigation.NavArgs

data class YouthsPasswordFragmentArgs(
    val type: String? = null,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("type", type)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): YouthsPasswordFragmentArgs {
            bundle.classLoader = YouthsPasswordFragmentArgs::class.java.classLoader
            // An absent key yields null, which matches the constructor default, so a round trip
            // through toBundle keeps the value.
            val __type: String? = when {
                bundle.containsKey("type") -> bundle.getString("type")
                else -> null
            }

            return YouthsPasswordFragmentArgs(
                type = __type
            )
        }
    }
}
