/*
 * Navigation arguments for the password-find screen. toBundle writes type and phoneNumber under
 * keys of the same names, and fromBundle reads them back. Both keys must be present: type must
 * also be non-null, while phoneNumber may be null.
 */
package com.meta.box.ui.pswd

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountPasswordFindFragmentArgs(
    val type: String,
    val phoneNumber: String?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("phoneNumber", this.phoneNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountPasswordFindFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = AccountPasswordFindFragmentArgs::class.java.classLoader
            require(bundle.containsKey("type")) {
                "Required argument \"type\" is missing and does not have an android:defaultValue"
            }
            val type = requireNotNull(bundle.getString("type")) {
                "Argument \"type\" is marked as non-null but was passed a null value."
            }

            // The key must exist even when its value is null; toBundle always writes it, so a
            // round trip passes this check.
            require(bundle.containsKey("phoneNumber")) {
                "Required argument \"phoneNumber\" is missing and does not have an android:defaultValue"
            }

            val phoneNumber = bundle.getString("phoneNumber")

            return AccountPasswordFindFragmentArgs(type, phoneNumber)
        }
    }
}
