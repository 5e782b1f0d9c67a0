/*
 * Holds a required GameManageStatus as the pageType argument and moves it through a Bundle.
 * toBundle stores it under "pageType" as Parcelable or Serializable, and fromBundle reverses this,
 * requiring the key to be present and non-null. Both directions throw
 * UnsupportedOperationException if the type implements neither interface.
 */
package com.meta.box.ui.parental

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ParentalModelSettingFragmentArgs(
    val pageType: GameManageStatus
    ) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(GameManageStatus::class.java)) {
      result.putParcelable("pageType", this.pageType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GameManageStatus::class.java)) {
      result.putSerializable("pageType", this.pageType as Serializable)
    } else {
      throw UnsupportedOperationException(GameManageStatus::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParentalModelSettingFragmentArgs {
      // The class loader is set before any read so that a Parcelable or Serializable value of an
      // app class can be instantiated from the Bundle.
      bundle.classLoader = ParentalModelSettingFragmentArgs::class.java.classLoader
      val __pageType : GameManageStatus?
      if (bundle.containsKey("pageType")) {
        if (Parcelable::class.java.isAssignableFrom(GameManageStatus::class.java) ||
            Serializable::class.java.isAssignableFrom(GameManageStatus::class.java)) {
          // A value under "pageType" whose type is not GameManageStatus would throw
          // ClassCastException here rather than IllegalArgumentException.
          __pageType = bundle.get("pageType") as GameManageStatus?
        } else {
          throw UnsupportedOperationException(GameManageStatus::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__pageType == null) {
          throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
        }
      return ParentalModelSettingFragmentArgs(__pageType)
    }
  }
}
