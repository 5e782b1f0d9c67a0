/*
 * Carries the game detail screen's arguments and converts them to and from a Bundle, under keys
 * that match the property names. toBundle writes every property, so fromBundle on its result
 * restores the same values. fromBundle alone accepts missing keys and falls back to the
 * constructor defaults, except for resIdBean, which is required. Both directions decide between
 * Parcelable and Serializable storage for resIdBean by checking its class at run time.
 */
package com.meta.box.ui.detail.origin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

data class GameDetailFragmentArgs(
    val gId: Long = -1L,
    val resIdBean: ResIdBean,
    val cdnUrl: String? = null,
    val packageName: String = "",
    val iconUrl: String? = null,
    val displayName: String? = null,
) : NavArgs {
    /**
     * @throws UnsupportedOperationException
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            putLong("gId", this@GameDetailFragmentArgs.gId)
            // The check runs on the class, not the instance, so the cast below cannot fail once
            // the check passes; Parcelable wins when ResIdBean implements both.
            if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
                putParcelable("resIdBean", this@GameDetailFragmentArgs.resIdBean as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
                putSerializable("resIdBean", this@GameDetailFragmentArgs.resIdBean as Serializable)
            } else {
                throw UnsupportedOperationException(ResIdBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Nullable strings are written even when null; the key then exists and fromBundle
            // reads null back, which matches the default.
            putString("cdnUrl", this@GameDetailFragmentArgs.cdnUrl)
            putString("packageName", this@GameDetailFragmentArgs.packageName)
            putString("iconUrl", this@GameDetailFragmentArgs.iconUrl)
            putString("displayName", this@GameDetailFragmentArgs.displayName)
        }

    companion object {
        /**
         * @throws IllegalArgumentException
         * @throws UnsupportedOperationException
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailFragmentArgs {
            // Set before any read so that a Parcelable resIdBean can be rebuilt with this class's
            // class loader.
            bundle.setClassLoader(GameDetailFragmentArgs::class.java.classLoader)
            // A missing gId becomes -1L, the same as the constructor default; for example, a
            // bundle holding only resIdBean yields gId -1, packageName "" and null for the three
            // nullable strings.
            val gId =
                if (bundle.containsKey("gId")) {
                    bundle.getLong("gId")
                } else {
                    -1L
                }
            val resIdBean: ResIdBean?
            if (bundle.containsKey("resIdBean")) {
                if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResIdBean::class.java)
                ) {
                    resIdBean = bundle.get("resIdBean") as ResIdBean?
                } else {
                    throw UnsupportedOperationException(ResIdBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds a null value is rejected just as a missing key
                // is.
                if (resIdBean == null) {
                    throw IllegalArgumentException("Argument \"resIdBean\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resIdBean\" is missing and does not have an android:defaultValue")
            }
            val cdnUrl: String?
            if (bundle.containsKey("cdnUrl")) {
                cdnUrl = bundle.getString("cdnUrl")
            } else {
                cdnUrl = null
            }
            val packageName: String
            if (bundle.containsKey("packageName")) {
                // Unlike the nullable strings, an absent packageName becomes "", but a present key
                // holding null throws.
                packageName = bundle.getString("packageName") ?: throw IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.")
            } else {
                packageName = ""
            }
            val iconUrl: String?
            if (bundle.containsKey("iconUrl")) {
                iconUrl = bundle.getString("iconUrl")
            } else {
                iconUrl = null
            }
            val displayName: String?
            if (bundle.containsKey("displayName")) {
                displayName = bundle.getString("displayName")
            } else {
                displayName = null
            }
            return GameDetailFragmentArgs(
                gId = gId,
                resIdBean = resIdBean,
                cdnUrl = cdnUrl,
                packageName = packageName,
                iconUrl = iconUrl,
                displayName = displayName,
            )
        }
    }
}
