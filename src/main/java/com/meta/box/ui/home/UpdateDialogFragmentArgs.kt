/*
 * Carries the update dialog's single UpdateInfo navigation argument and converts it to and from a
 * Bundle under the key "updateInfo". toBundle stores it as Parcelable or Serializable, depending
 * on which interface UpdateInfo implements. fromBundle reads it back and throws if the key is
 * missing or the value is null.
 */
package com.meta.box.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.UpdateInfo
import java.io.Serializable

data class UpdateDialogFragmentArgs(
    val updateInfo: UpdateInfo
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        // Parcelable is checked first, so a type implementing both interfaces is stored with
        // putParcelable.
        if (Parcelable::class.java.isAssignableFrom(UpdateInfo::class.java)) {
            putParcelable("updateInfo", this@UpdateDialogFragmentArgs.updateInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateInfo::class.java)) {
            putSerializable("updateInfo", this@UpdateDialogFragmentArgs.updateInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${UpdateInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateDialogFragmentArgs {
            // Setting the class loader lets the Bundle find UpdateInfo's class when it unmarshals
            // the stored value.
            bundle.setClassLoader(UpdateDialogFragmentArgs::class.java.classLoader)
            // Checked before reading because get returns null both for a missing key and for a
            // stored null, and the two cases raise different errors.
            if (!bundle.containsKey("updateInfo")) {
                throw IllegalArgumentException(
                    "Required argument \"updateInfo\" is missing and does not have an android:defaultValue"
                )
            }
            val updateInfo: UpdateInfo?
            if (Parcelable::class.java.isAssignableFrom(UpdateInfo::class.java) || Serializable::class.java.isAssignableFrom(
                    UpdateInfo::class.java
                )
            ) {
                updateInfo = bundle.get("updateInfo") as UpdateInfo?
            } else {
                throw UnsupportedOperationException(
                    "${UpdateInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Reached only when the key exists but holds null.
            if (updateInfo == null) {
                throw IllegalArgumentException(
                    "Argument \"updateInfo\" is marked as non-null but was passed a null value."
                )
            }
            return UpdateDialogFragmentArgs(updateInfo)
        }
    }
}
