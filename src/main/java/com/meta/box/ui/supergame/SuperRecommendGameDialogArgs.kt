/*
 * Carries the single required SuperGameInfo argument of a navigation destination to and from a
 * Bundle under the key "gameInfo". toBundle picks Parcelable or Serializable storage by a runtime
 * type check, and fromBundle reverses it. fromBundle throws rather than return an object when the
 * value is absent, null or of an unsupported kind.
 */
package com.meta.box.ui.supergame

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.SuperGameInfo
import java.io.Serializable

data class SuperRecommendGameDialogArgs constructor(
    val gameInfo: SuperGameInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as a Parcelable. A
        // type implementing neither makes toBundle throw instead of leaving the argument out.
        if (Parcelable::class.java.isAssignableFrom(SuperGameInfo::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SuperGameInfo::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
            throw UnsupportedOperationException(SuperGameInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuperRecommendGameDialogArgs {
            // The class loader is set before reading so that custom Parcelable values such as
            // SuperGameInfo can be unmarshalled from the bundle.
            bundle.setClassLoader(SuperRecommendGameDialogArgs::class.java.classLoader)
            val __gameInfo : SuperGameInfo?
            if (bundle.containsKey("gameInfo")) {
                if (Parcelable::class.java.isAssignableFrom(SuperGameInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(SuperGameInfo::class.java)) {
                    // Bundle.get returns whatever was stored under the key, however it was put, so
                    // one read covers both storage kinds. A non-null value of another type fails
                    // this cast with ClassCastException.
                    __gameInfo = bundle.get("gameInfo") as SuperGameInfo?
                    if (__gameInfo == null) {
                        throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SuperGameInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            }
            return SuperRecommendGameDialogArgs(__gameInfo)
        }
    }
}
