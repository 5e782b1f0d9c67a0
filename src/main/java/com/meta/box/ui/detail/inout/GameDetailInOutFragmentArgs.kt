/*
 * Wraps the one required GameDetailArg for the in/out game detail screen and moves it through a
 * Bundle under the key "gameDetailArg". toBundle stores it as Parcelable when that interface
 * applies and otherwise as Serializable. fromBundle checks in turn that the key is present, that
 * the type is storable, and that the value is non-null, and it throws on the first check that
 * fails.
 */
package com.meta.box.ui.detail.inout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.GameDetailArg
import java.io.Serializable

data class GameDetailInOutFragmentArgs(val gameDetailArg: GameDetailArg) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable wins when the class implements both interfaces, matching the order that
        // fromBundle accepts.
        if (Parcelable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
            bundle.putParcelable("gameDetailArg", this.gameDetailArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
            bundle.putSerializable("gameDetailArg", this.gameDetailArg as Serializable)
        } else {
            throw UnsupportedOperationException(
                GameDetailArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailInOutFragmentArgs {
            // Set before any read so the stored argument's class can be resolved when the bundle
            // is unparcelled.
            bundle.classLoader = GameDetailInOutFragmentArgs::class.java.classLoader
            // A missing key is reported before the type check, so this message takes priority over
            // the unsupported-type one.
            if (!bundle.containsKey("gameDetailArg")) throw IllegalArgumentException(
                "Required argument \"gameDetailArg\" is missing and does not have an android:defaultValue"
            )

            if (
                !Parcelable::class.java.isAssignableFrom(GameDetailArg::class.java) && !Serializable::class.java.isAssignableFrom(
                    GameDetailArg::class.java
                )
            ) {
                throw UnsupportedOperationException(
                    GameDetailArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // The untyped lookup is cast to the argument type, and a key holding null throws
            // rather than building args.
            val gameDetailArg = bundle["gameDetailArg"] as GameDetailArg?
                ?: throw IllegalArgumentException("Argument \"gameDetailArg\" is marked as non-null but was passed a null value.")
            return GameDetailInOutFragmentArgs(gameDetailArg)
        }
    }
}
