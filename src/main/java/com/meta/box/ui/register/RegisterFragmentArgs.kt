/*
 * Holds the one navigation argument, popUpId, and converts it to and from a Bundle under the same
 * "popUpId" key, so a toBundle then fromBundle round trip keeps the value.
 */
package com.meta.box.ui.register

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterFragmentArgs(
    val popUpId: Int = -1,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
            return RegisterFragmentArgs(
                popUpId = if (bundle.containsKey("popUpId")) {
                    bundle.getInt("popUpId")
                } else {
                    -1
                },
            )
        }
    }

    @Suppress("CanBeVal", "LocalVariableName")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("popUpId", popUpId)
        return __result
    }
}
