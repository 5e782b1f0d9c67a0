/*
 * Carries one nullable string argument for a navigation destination, written to and read back from
 * a Bundle under the key "gamePackageName".
 */
package com.meta.box.ui.parental

import android.os.Bundle
import androidx.navigation.NavArgs

data class ParentalModelFragmentArgs(
    val gamePackageName: String?
    ) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("gamePackageName", this.gamePackageName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ParentalModelFragmentArgs {
      bundle.classLoader = ParentalModelFragmentArgs::class.java.classLoader
      val __gamePackageName : String?
      if (bundle.containsKey("gamePackageName")) {
        __gamePackageName = bundle.getString("gamePackageName")
        } else {
          throw IllegalArgumentException("Required argument \"gamePackageName\" is missing and does not have an android:defaultValue")
        }
      return ParentalModelFragmentArgs(__gamePackageName)
    }
  }
}
