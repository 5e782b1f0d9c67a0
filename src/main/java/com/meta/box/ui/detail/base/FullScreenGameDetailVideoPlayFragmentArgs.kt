/*
 * Holds one integer navigation argument, orientation, and converts it to and from a Bundle under
 * the key "orientation". toBundle and fromBundle must use the same key for a round trip to keep
 * the value. A bundle without that key gives 0, the same as the constructor default.
 */
package com.meta.box.ui.detail.base

import android.os.Bundle
import androidx.navigation.NavArgs

data class FullScreenGameDetailVideoPlayFragmentArgs(
    val orientation: Int = 0,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().also {
        it.putInt("orientation", this.orientation)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FullScreenGameDetailVideoPlayFragmentArgs {
            // The bundle's class loader is set to this class's loader before any key is read.
            bundle.classLoader = FullScreenGameDetailVideoPlayFragmentArgs::class.java.classLoader
            return FullScreenGameDetailVideoPlayFragmentArgs(
                orientation = if (bundle.containsKey("orientation")) {
                    bundle.getInt("orientation")
                } else {
                    0
                },
            )
        }
    }
}
