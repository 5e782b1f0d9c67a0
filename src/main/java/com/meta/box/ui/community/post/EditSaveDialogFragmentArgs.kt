/*
 * Carries one required string argument as navigation arguments, writing it into a Bundle under
 * "editResultKey" and reading it back; fromBundle throws IllegalArgumentException when the key is
 * absent or maps to null.
 */
package com.meta.box.ui.community.post

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditSaveDialogFragmentArgs constructor(
    val editResultKey: String
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("editResultKey", editResultKey)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditSaveDialogFragmentArgs {
            bundle.setClassLoader(EditSaveDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("editResultKey")) {
                throw IllegalArgumentException("Required argument \"editResultKey\" is missing and does not have an android:defaultValue")
            }
            // A key present with a null value still throws, so callers never receive a null
            // editResultKey.
            return EditSaveDialogFragmentArgs(bundle.getString("editResultKey") ?: throw IllegalArgumentException("Argument \"editResultKey\" is marked as non-null but was passed a null value."))
        }
    }
}
