/*
 * Carries the activity's launch arguments and converts them to and from a Bundle, each stored
 * under a key equal to its property name. A missing key gives the matching default, and fromBundle
 * throws IllegalArgumentException when gamePkgName is present but null. resIdBean is written as
 * Parcelable or as Serializable, depending on which interface ResIdBean implements at runtime.
 */
package com.meta.box.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

data class BraroRiaAdActivityArgs(
    val gamePkgName: String = "",
    val adPos: Int = -1,
    val gameId: String? = "",
    val resIdBean: ResIdBean? = null,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gamePkgName", gamePkgName)
        result.putInt("adPos", adPos)
        result.putString("gameId", gameId)
        // If ResIdBean implements neither interface, resIdBean is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable("resIdBean", resIdBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable("resIdBean", resIdBean as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraroRiaAdActivityArgs {
            // Lets the bundle unmarshal app classes such as ResIdBean when it is read.
            bundle.setClassLoader(BraroRiaAdActivityArgs::class.java.classLoader)
            val gamePkgName: String
            if (bundle.containsKey("gamePkgName")) {
                gamePkgName =
                    bundle.getString("gamePkgName") ?: throw IllegalArgumentException("Argument \"gamePkgName\" is marked as non-null but was passed a null value.")
            } else {
                gamePkgName = ""
            }
            val adPos = if (bundle.containsKey("adPos")) {
                bundle.getInt("adPos")
            } else {
                -1
            }
            // A present key that holds null yields a null gameId, whereas gamePkgName throws in
            // that case.
            val gameId = if (bundle.containsKey("gameId")) {
                bundle.getString("gameId")
            } else {
                ""
            }
            val resIdBean = if (bundle.containsKey("resIdBean")) {
                // Refuses to read resIdBean when ResIdBean is neither Parcelable nor Serializable,
                // even though the key exists.
                if (!Parcelable::class.java.isAssignableFrom(ResIdBean::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ResIdBean::class.java)
                ) {
                    throw UnsupportedOperationException(
                        ResIdBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present key with a null value gives a null resIdBean.
                bundle.get("resIdBean") as ResIdBean?
            } else {
                null
            }
            return BraroRiaAdActivityArgs(gamePkgName, adPos, gameId, resIdBean)
        }
    }
}
