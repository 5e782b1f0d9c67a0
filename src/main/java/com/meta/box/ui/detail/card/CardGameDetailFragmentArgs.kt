/*
 * Holds the single required GameDetailArg navigation argument for the card game detail screen and
 * converts it to and from a Bundle under the key "gameDetailArg". fromBundle reads back what
 * toBundle writes: the value is stored as a Parcelable if GameDetailArg implements Parcelable,
 * otherwise as a Serializable. Both directions throw UnsupportedOperationException when it
 * implements neither.
 */
package com.meta.box.ui.detail.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.GameDetailArg
import java.io.Serializable

data class CardGameDetailFragmentArgs(val gameDetailArg: GameDetailArg) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().also {
            if (Parcelable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
                it.putParcelable("gameDetailArg", this.gameDetailArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
                it.putSerializable("gameDetailArg", this.gameDetailArg as Serializable)
            } else {
                throw UnsupportedOperationException(GameDetailArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardGameDetailFragmentArgs {
            // Giving the bundle this class's class loader lets it unparcel the GameDetailArg value
            // when the value is read.
            bundle.setClassLoader(CardGameDetailFragmentArgs::class.java.classLoader)
            return if (bundle.containsKey("gameDetailArg")) {
                if (!Parcelable::class.java.isAssignableFrom(GameDetailArg::class.java) && !Serializable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
                    throw UnsupportedOperationException(GameDetailArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with IllegalArgumentException,
                // and a missing key is rejected the same way in the else branch.
                CardGameDetailFragmentArgs(bundle["gameDetailArg"] as GameDetailArg? ?: throw IllegalArgumentException("Argument \"gameDetailArg\" is marked as non-null but was passed a null value."))
            } else {
                throw IllegalArgumentException("Required argument \"gameDetailArg\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
