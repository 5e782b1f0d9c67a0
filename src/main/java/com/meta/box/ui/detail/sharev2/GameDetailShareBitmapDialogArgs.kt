/*
 * Holds the two navigation arguments of the share-bitmap dialog and converts them to and from a
 * Bundle under the keys "gameId" and "gameDetailShareInfo". toBundle stores the id as a long and
 * the share info as Parcelable or Serializable, whichever GameDetailShareInfo implements.
 * fromBundle reads both back and throws IllegalArgumentException for a missing key or a null share
 * info, so the two methods must keep the same keys.
 */
package com.meta.box.ui.detail.sharev2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.share.GameDetailShareInfo
import java.io.Serializable

data class GameDetailShareBitmapDialogArgs(
    val gameId: Long,
    val gameDetailShareInfo: GameDetailShareInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()

        result.putLong("gameId", this.gameId)
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable; the check is on the declared class, not on the runtime instance.
        if (Parcelable::class.java.isAssignableFrom(GameDetailShareInfo::class.java)) {
            result.putParcelable("gameDetailShareInfo", this.gameDetailShareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameDetailShareInfo::class.java)) {
            result.putSerializable("gameDetailShareInfo", this.gameDetailShareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(GameDetailShareInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailShareBitmapDialogArgs {
            // Unparcelling the share info then uses this class's loader rather than the bundle's
            // default one.
            bundle.setClassLoader(GameDetailShareBitmapDialogArgs::class.java.classLoader)

            val __gameId : Long
            // getLong would return 0 for an absent key, so containsKey is what tells a missing id
            // apart from a stored 0.
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getLong("gameId")
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            val __gameDetailShareInfo : GameDetailShareInfo?
            if (bundle.containsKey("gameDetailShareInfo")) {
                if (Parcelable::class.java.isAssignableFrom(GameDetailShareInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(GameDetailShareInfo::class.java)) {
                    // bundle.get returns whichever form toBundle stored, so both branches there
                    // are read back by this one cast.
                    __gameDetailShareInfo =
                            bundle.get("gameDetailShareInfo") as GameDetailShareInfo?
                } else {
                    throw UnsupportedOperationException(GameDetailShareInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is still rejected, which keeps the
                // constructor's non-null parameter satisfied.
                if (__gameDetailShareInfo == null) {
                    throw IllegalArgumentException("Argument \"gameDetailShareInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameDetailShareInfo\" is missing and does not have an android:defaultValue")
            }

            return GameDetailShareBitmapDialogArgs(__gameId, __gameDetailShareInfo)
        }
    }
}
