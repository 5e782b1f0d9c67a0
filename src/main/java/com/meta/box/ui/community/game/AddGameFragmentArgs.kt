/*
 * Carries the add-game screen's navigation arguments, a required result key and an optional circle
 * name, to and from a Bundle under matching string keys.
 */
package com.meta.box.ui.community.game

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddGameFragmentArgs(
    val addGameResultKey: String,
    val gameCircleName: String? = ""
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("addGameResultKey", addGameResultKey)
        putString("gameCircleName", gameCircleName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddGameFragmentArgs {
            bundle.setClassLoader(AddGameFragmentArgs::class.java.classLoader)
            // A missing key fails here; a key present but holding null fails at the constructor
            // call below.
            if (!bundle.containsKey("addGameResultKey")) {
                throw IllegalArgumentException("Required argument \"addGameResultKey\" is missing and does not have an android:defaultValue")
            }
            // gameCircleName falls back to an empty string only when its key is absent; a stored
            // null stays null.
            return AddGameFragmentArgs(
                bundle.getString("addGameResultKey")
                    ?: throw IllegalArgumentException("Argument \"addGameResultKey\" is marked as non-null but was passed a null value."),
                if (bundle.containsKey("gameCircleName")) bundle.getString("gameCircleName") else ""
            )
        }
    }
}
