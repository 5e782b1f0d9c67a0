/*
 * Carries the permission dialog's navigation arguments, an optional array of permission names and
 * an optional description, to and from a Bundle. Because permissions is an array, the generated
 * equals and hashCode compare it by reference, not by content.
 */
package com.meta.box.ui.permission

import android.os.Bundle
import androidx.navigation.NavArgs

data class PermissionDialogFragmentArgs(
    val permissions: Array<String>? = null,
    val des: String? = null
): NavArgs {
     /**
      * Both keys are always written, even when their values are null.
      */
     fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("permissions", this.permissions)
        result.putString("des", this.des)
        return result
    }
    companion object {
        @JvmStatic
         fun fromBundle(bundle: Bundle): PermissionDialogFragmentArgs {
            val classLoader = PermissionDialogFragmentArgs::class.java.classLoader
            bundle.setClassLoader(classLoader)
            var permissions: Array<String>? = null
            if (bundle.containsKey("permissions")) {
                permissions = bundle.getStringArray("permissions")
            }
            var des: String? = null
            if (bundle.containsKey("des")) {
                des = bundle.getString("des")
            }
            return PermissionDialogFragmentArgs(permissions, des)
        }
    }
}
