/*
 * Holds the search screen's navigation arguments, whose only argument is the required game info
 * under the key "gameInfo". toBundle and fromBundle convert it to and from a Bundle. They choose
 * Parcelable or Serializable storage by checking SearchAdInfo's class at runtime, and both throw
 * when the type supports neither.
 */
package com.meta.box.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.search.SearchAdInfo
import java.io.Serializable

data class SearchFragmentArgs(
  val gameInfo: SearchAdInfo
) : NavArgs {
  /**
   * Parcelable is checked first, so a type that implements both interfaces is stored as
   * Parcelable.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(SearchAdInfo::class.java)) {
      result.putParcelable("gameInfo", this.gameInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SearchAdInfo::class.java)) {
      result.putSerializable("gameInfo", this.gameInfo as Serializable)
    } else {
      throw UnsupportedOperationException(SearchAdInfo::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchFragmentArgs {
      // Sets the bundle's class loader to this class's loader, so the stored object's class can be
      // resolved when it is read back.
      bundle.classLoader = SearchFragmentArgs::class.java.classLoader
      val __gameInfo : SearchAdInfo?
      if (bundle.containsKey("gameInfo")) {
        if (Parcelable::class.java.isAssignableFrom(SearchAdInfo::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchAdInfo::class.java)) {
          __gameInfo = bundle.get("gameInfo") as SearchAdInfo?
        } else {
          throw UnsupportedOperationException(SearchAdInfo::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__gameInfo == null) {
          throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
      }
      return SearchFragmentArgs(__gameInfo)
    }
  }
}
