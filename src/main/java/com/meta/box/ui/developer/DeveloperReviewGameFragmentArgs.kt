/*
 * Carries the optional review-game token argument and converts it to and from a Bundle under the
 * key "token".
 */
package com.meta.box.ui.developer

import android.os.Bundle
import androidx.navigation.NavArgs

data class DeveloperReviewGameFragmentArgs(
    val token: String? = ""
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("token", this@DeveloperReviewGameFragmentArgs.token)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeveloperReviewGameFragmentArgs {
            bundle.classLoader = DeveloperReviewGameFragmentArgs::class.java.classLoader

            // A missing key gives an empty string, but a key stored with a null value gives null.
            return DeveloperReviewGameFragmentArgs(
                token = if (bundle.containsKey("token")) bundle.getString("token") else ""
            )
        }
    }
}
