/*
 * Carries the optional metaNumber navigation argument and converts it to and from a Bundle under
 * the key "metaNumber".
 */
package com.meta.box.ui.pswd

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountPasswordSetFragmentArgs(val metaNumber:String? = null) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountPasswordSetFragmentArgs {
            bundle.classLoader = AccountPasswordSetFragmentArgs::class.java.classLoader
            return AccountPasswordSetFragmentArgs(
                metaNumber = if (bundle.containsKey("metaNumber")) {
                    bundle.getString("metaNumber")
                } else null
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("metaNumber", metaNumber)
        return result
    }
}
