/*
 * Holds the two navigation arguments of the download-success dialog, a game entity and a
 * ResIdBean, and converts them to and from a Bundle under the keys "gameInfo" and "resId".
 * toBundle picks Parcelable or Serializable storage by checking each class at runtime, and
 * fromBundle reads the values back. Both arguments are required and non-null, so a missing key or
 * a stored null throws IllegalArgumentException. The dialog obtains an instance through navArgs,
 * which builds it from the fragment's arguments with fromBundle.
 */
package com.meta.box.ui.videofeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

data class GameDownloadSuccessTipDialogArgs(
    val gameInfo: MetaAppInfoEntity,
    val resId: ResIdBean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable. A class implementing neither makes the call throw
        // UnsupportedOperationException instead of leaving the key out.
        if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
            throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Same rule for resId. If this branch throws, the bundle that already holds gameInfo is
        // never returned.
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable("resId", this.resId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable("resId", this.resId as Serializable)
        } else {
            throw UnsupportedOperationException(ResIdBean::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDownloadSuccessTipDialogArgs {
            // Points the bundle at this class's loader so that app types such as MetaAppInfoEntity
            // can be unparcelled when the values are read.
            bundle.classLoader = GameDownloadSuccessTipDialogArgs::class.java.classLoader
            val __gameInfo : MetaAppInfoEntity?
            if (bundle.containsKey("gameInfo")) {
                if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
                    // bundle.get returns the value whichever way it was stored, so one cast covers
                    // both forms. A key present with a null value passes containsKey, casts to
                    // null, and is rejected just below.
                    __gameInfo = bundle.get("gameInfo") as MetaAppInfoEntity?
                } else {
                    throw
                        UnsupportedOperationException(MetaAppInfoEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__gameInfo == null) {
                    throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so an absent key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            }
            val __resId : ResIdBean?
            if (bundle.containsKey("resId")) {
                if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
                    __resId = bundle.get("resId") as ResIdBean?
                } else {
                    throw
                        UnsupportedOperationException(ResIdBean::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__resId == null) {
                    throw IllegalArgumentException("Argument \"resId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"resId\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every branch either assigned a checked value
            // or threw.
            return GameDownloadSuccessTipDialogArgs(__gameInfo, __resId)
        }
    }
}
