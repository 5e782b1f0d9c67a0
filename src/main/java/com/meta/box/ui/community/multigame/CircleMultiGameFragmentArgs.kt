/*
 * Carries the optional gameIds string between destinations as a Bundle. toBundle always writes the
 * key, even when the value is null. fromBundle reads the key back and yields null when it is
 * absent.
 */
package com.meta.box.ui.community.multigame

import android.os.Bundle
import androidx.navigation.NavArgs

data class CircleMultiGameFragmentArgs(val gameIds: String? = null) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gameIds", this.gameIds)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CircleMultiGameFragmentArgs {
            bundle.classLoader = CircleMultiGameFragmentArgs::class.java.classLoader
            val __gameIds : String?
            if (bundle.containsKey("gameIds")) {
                __gameIds = bundle.getString("gameIds")
            } else {
                __gameIds = null
            }
            return CircleMultiGameFragmentArgs(__gameIds)
        }
    }
}
