/*
 * Holds a required PswdStatus as the pageType navigation argument. It stores the value in a Bundle
 * as Parcelable or Serializable, depending on which interface PswdStatus implements, and restores
 * it with a cast. fromBundle throws IllegalArgumentException when the key is missing or maps to
 * null.
 */
package com.meta.box.ui.parental

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ParentalModelPasswordFragmentArgs(
    val pageType: PswdStatus
    ) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(PswdStatus::class.java)) {
      // This cast is reached only after isAssignableFrom has confirmed the interface, so it cannot
      // fail at runtime.
      result.putParcelable("pageType", this.pageType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PswdStatus::class.java)) {
      result.putSerializable("pageType", this.pageType as Serializable)
    } else {
      throw UnsupportedOperationException(PswdStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParentalModelPasswordFragmentArgs {
      bundle.classLoader = ParentalModelPasswordFragmentArgs::class.java.classLoader
      val __pageType : PswdStatus?
      if (bundle.containsKey("pageType")) {
        if (Parcelable::class.java.isAssignableFrom(PswdStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(PswdStatus::class.java)) {
          // get returns whatever object was stored, and the nullable cast lets null through to the
          // explicit check below instead of failing here.
          __pageType = bundle.get("pageType") as PswdStatus?
        } else {
          throw UnsupportedOperationException(PswdStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
        }
      return ParentalModelPasswordFragmentArgs(__pageType)
    }
  }
}
