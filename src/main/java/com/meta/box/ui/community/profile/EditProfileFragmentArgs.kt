/*
 * Carries the edit-profile screen's single required UserProfileInfo and converts it to and from a
 * Bundle under the key profile. Both directions pick Parcelable before Serializable based on the
 * class's interfaces, and both throw UnsupportedOperationException when it has neither.
 */
package com.meta.box.ui.community.profile

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.community.UserProfileInfo
import java.io.Serializable

data class EditProfileFragmentArgs(
    val profile: UserProfileInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserProfileInfo::class.java)) {
            result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserProfileInfo::class.java)) {
            result.putSerializable("profile", this.profile as Serializable)
        } else {
            throw UnsupportedOperationException(UserProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditProfileFragmentArgs {
            bundle.setClassLoader(EditProfileFragmentArgs::class.java.classLoader)
            // Declared without an initial value; every branch below either assigns it or throws,
            // so it is definitely assigned at the return.
            val __profile : UserProfileInfo?
            if (bundle.containsKey("profile")) {
                if (Parcelable::class.java.isAssignableFrom(UserProfileInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(UserProfileInfo::class.java)
                ) {
                    __profile = bundle.get("profile") as UserProfileInfo?
                } else {
                    throw UnsupportedOperationException(UserProfileInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The parameter type is non-null, so a key present but holding null is rejected
                // here rather than at construction.
                if (__profile == null) {
                    throw IllegalArgumentException("Argument \"profile\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so a bundle lacking the key always fails instead of building
                // empty args.
                throw IllegalArgumentException("Required argument \"profile\" is missing and does not have an android:defaultValue")
            }
            return EditProfileFragmentArgs(__profile)
        }
    }
}
