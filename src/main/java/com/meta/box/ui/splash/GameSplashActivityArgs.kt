/*
 * Carries the splash activity's launch arguments through a Bundle, in both directions. toBundle
 * writes three keys. fromBundle reads them back, applying defaults for missing keys and rejecting
 * an explicit null package name.
 */
package com.meta.box.ui.splash

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

data class GameSplashActivityArgs(
    val gamePkgName: String = "",
    val gameId: String? = "",
    val resIdBean: ResIdBean? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gamePkgName", this.gamePkgName)
        result.putString("gameId", this.gameId)
        // Chooses the Bundle method by checking at runtime whether ResIdBean is Parcelable or
        // Serializable. If it is neither, the key is omitted and fromBundle yields null.
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable("resIdBean", this.resIdBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable("resIdBean", this.resIdBean as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameSplashActivityArgs {
            // Lets a Parcelable ResIdBean be rebuilt with this app's class loader, not the
            // framework's.
            bundle.setClassLoader(GameSplashActivityArgs::class.java.classLoader)
            val __gamePkgName: String 
            if (bundle.containsKey("gamePkgName")) {
                // A missing key gives "", but a key present with a null value throws.
                __gamePkgName = bundle.getString("gamePkgName") ?: throw IllegalArgumentException("Argument \"gamePkgName\" is marked as non-null but was passed a null value.")
            } else {
                __gamePkgName = ""
            }
            val __gameId: String?
            if (bundle.containsKey("gameId")) {
                // Unlike gamePkgName, a present null is kept as null; only a missing key becomes
                // "".
                __gameId = bundle.getString("gameId")
            } else {
                __gameId = ""
            }
            val __resIdBean : ResIdBean?
            if (bundle.containsKey("resIdBean")) {
                if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java) || Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
                    // Reads the key through the untyped get and casts, which covers both the
                    // Parcelable and Serializable storage chosen by toBundle.
                    __resIdBean = bundle.get("resIdBean") as ResIdBean?
                } else {
                    throw UnsupportedOperationException(ResIdBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __resIdBean = null
            }
            return GameSplashActivityArgs(__gamePkgName, __gameId, __resIdBean)
        }
    }
}
