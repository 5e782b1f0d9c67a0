/*
 * Converts the optional type and source strings of the bind-phone screen to and from a navigation
 * Bundle, using each property name as its key.
 */
package com.meta.box.ui.accountsetting

import android.os.Bundle
import androidx.navigation.NavArgs

data class BindPhoneFragmentArgs(
    val type: String? = null,
    val source: String? = null,
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("type", type)
        putString("source", source)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BindPhoneFragmentArgs {
            bundle.setClassLoader(BindPhoneFragmentArgs::class.java.classLoader)
            // An absent key yields null, the same as the constructor default, so args built with
            // nulls come back equal after toBundle.
            val type = if (bundle.containsKey("type")) bundle.getString("type") else null
            val source = if (bundle.containsKey("source")) {
                bundle.getString("source")
            } else {
                null
            }
            return BindPhoneFragmentArgs(type, source)
        }
    }
}
