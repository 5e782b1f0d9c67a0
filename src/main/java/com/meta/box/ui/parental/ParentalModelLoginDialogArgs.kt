/*
 * Wraps a required, non-null ParentalModelUserProfile as a navigation argument and converts it to
 * and from a Bundle under the key "userInfo". toBundle picks putParcelable or putSerializable
 * based on which interface the class implements. fromBundle reads the value back with a plain get
 * and cast, so either storage form round-trips.
 */
package com.meta.box.ui.parental

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.parental.ParentalModelUserProfile
import java.io.Serializable

data class ParentalModelLoginDialogArgs(
    val userInfo: ParentalModelUserProfile
    ) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ParentalModelUserProfile::class.java)) {
      result.putParcelable("userInfo", this.userInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ParentalModelUserProfile::class.java)) {
      result.putSerializable("userInfo", this.userInfo as Serializable)
    } else {
      throw UnsupportedOperationException(ParentalModelUserProfile::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParentalModelLoginDialogArgs {
      // Setting the class loader lets the Bundle find the app's own classes when it unparcels the
      // stored value.
      bundle.classLoader = ParentalModelLoginDialogArgs::class.java.classLoader
      val __userInfo : ParentalModelUserProfile?
      if (bundle.containsKey("userInfo")) {
        if (Parcelable::class.java.isAssignableFrom(ParentalModelUserProfile::class.java) ||
            Serializable::class.java.isAssignableFrom(ParentalModelUserProfile::class.java)) {
          __userInfo = bundle.get("userInfo") as ParentalModelUserProfile?
        } else {
          throw UnsupportedOperationException(ParentalModelUserProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected here, and a missing key is rejected below,
        // so both cases end in IllegalArgumentException.
        if (__userInfo == null) {
          throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
        }
      return ParentalModelLoginDialogArgs(__userInfo)
    }
  }
}
