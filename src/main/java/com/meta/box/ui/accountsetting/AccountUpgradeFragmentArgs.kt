/*
 * Carries the required LoginSource argument of the account upgrade screen between a navigation
 * Bundle and a typed object. toBundle writes it under the key "source" and fromBundle reads that
 * same key back, so the two must agree on it.
 */
package com.meta.box.ui.accountsetting

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.LoginSource
import java.io.Serializable

data class AccountUpgradeFragmentArgs(
    val source: LoginSource
) : NavArgs {
    fun toBundle() = Bundle().apply {
        // The test is on the declared class, not the instance, so every call takes the same
        // branch, and Parcelable wins if LoginSource implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(LoginSource::class.java)) {
            putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginSource::class.java)) {
            putSerializable("source", source as Serializable)
        } else {
            throw UnsupportedOperationException(LoginSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountUpgradeFragmentArgs {
            // The class loader is set before any read so that unparcelling can find the
            // LoginSource class.
            bundle.setClassLoader(AccountUpgradeFragmentArgs::class.java.classLoader)
            val source = if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(LoginSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(LoginSource::class.java)
                ) {
                    // A stored null throws here, and a missing key throws below, so fromBundle
                    // never returns args without a source.
                    bundle["source"] as LoginSource?
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LoginSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return AccountUpgradeFragmentArgs(source)
        }
    }
}
