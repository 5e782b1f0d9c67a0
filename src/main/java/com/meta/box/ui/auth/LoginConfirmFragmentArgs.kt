/*
 * Carries the one required SsoLoginRequest argument for the confirmation screen and converts it to
 * and from a Bundle under the key "ssoLoginRequest". toBundle chooses putParcelable or
 * putSerializable from a runtime check on the model class, and fromBundle reads the value back. A
 * missing key or a null value makes fromBundle throw IllegalArgumentException. A model class that
 * implements neither interface makes both directions throw UnsupportedOperationException.
 */
package com.meta.box.ui.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.SsoLoginRequest
import java.io.Serializable

data class LoginConfirmFragmentArgs(
    val ssoLoginRequest: SsoLoginRequest,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SsoLoginRequest::class.java)) {
            result.putParcelable("ssoLoginRequest", this.ssoLoginRequest)
        } else if (Serializable::class.java.isAssignableFrom(SsoLoginRequest::class.java)) {
            result.putSerializable("ssoLoginRequest", this.ssoLoginRequest as Serializable)
        } else {
            throw UnsupportedOperationException(
                SsoLoginRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginConfirmFragmentArgs {
            // The class loader is set so the bundle can unmarshal the app's model class.
            bundle.classLoader = LoginConfirmFragmentArgs::class.java.classLoader
            val __ssoLoginRequest: SsoLoginRequest?
            if (bundle.containsKey("ssoLoginRequest")) {
                if (Parcelable::class.java.isAssignableFrom(SsoLoginRequest::class.java) ||
                    Serializable::class.java.isAssignableFrom(SsoLoginRequest::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null reaches the explicit null
                    // check below instead of failing the cast.
                    __ssoLoginRequest = bundle.get("ssoLoginRequest") as SsoLoginRequest?
                } else {
                    throw UnsupportedOperationException(
                        SsoLoginRequest::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__ssoLoginRequest == null) {
                    throw IllegalArgumentException("Argument \"ssoLoginRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default value exists, so an absent key is an error rather than a fallback.
                throw IllegalArgumentException("Required argument \"ssoLoginRequest\" is missing and does not have an android:defaultValue")
            }
            return LoginConfirmFragmentArgs(__ssoLoginRequest)
        }
    }
}
