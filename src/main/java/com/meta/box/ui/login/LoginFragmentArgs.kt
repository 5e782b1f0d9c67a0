/*
 * Carries the login screen's navigation arguments and converts them to and from a Bundle under
 * fixed string keys. toBundle writes every field. It stores source as Parcelable or Serializable,
 * depending on which interface LoginSource implements. fromBundle reads the same keys back. When
 * their keys are absent, gamePackageName falls back to "" and popUpId falls back to -1. If isTs,
 * gameId, source or loginType is absent, fromBundle throws IllegalArgumentException. The key
 * strings must match in both methods for a round trip to work.
 */
package com.meta.box.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.LoginSource
import java.io.Serializable

data class LoginFragmentArgs(
    val gamePackageName: String? = "",
    val isTs: Boolean,
    val gameId: Long,
    val popUpId: Int = -1,
    val source: LoginSource,
    val loginType: String?
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gamePackageName", gamePackageName)
        result.putBoolean("isTs", isTs)
        result.putLong("gameId", gameId)
        result.putInt("popUpId", popUpId)
        // The test is on the LoginSource class rather than the instance, so it goes the same way
        // on every call. If LoginSource implements neither interface, toBundle always throws.
        if (Parcelable::class.java.isAssignableFrom(LoginSource::class.java)) {
            result.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginSource::class.java)) {
            result.putSerializable("source", source as Serializable)
        } else {
            throw UnsupportedOperationException(
                LoginSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // A null loginType is still stored under its key, so containsKey in fromBundle sees it and
        // does not throw.
        result.putString("loginType", loginType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            // Sets the loader before any read so that a Parcelable source can be rebuilt with this
            // app's classes.
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            val __gamePackageName: String?
            __gamePackageName = if (bundle.containsKey("gamePackageName")) {
                bundle.getString("gamePackageName")
            } else {
                ""
            }
            val __isTs: Boolean
            // containsKey is checked first because getBoolean, getLong and getInt return false or
            // 0 for a missing key. Without the check, a missing argument could not be told apart
            // from a stored false or 0.
            if (bundle.containsKey("isTs")) {
                __isTs = bundle.getBoolean("isTs")
            } else {
                throw IllegalArgumentException("Required argument \"isTs\" is missing and does not have an android:defaultValue")
            }
            val __gameId: Long
            if (bundle.containsKey("gameId")) {
                __gameId = bundle.getLong("gameId")
            } else {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            }
            val __popUpId: Int
            // The -1 fallback matches the constructor default, so a Bundle without popUpId and one
            // built from default args read back alike.
            __popUpId = if (bundle.containsKey("popUpId")) {
                bundle.getInt("popUpId")
            } else {
                -1
            }
            val __source: LoginSource?
            if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(LoginSource::class.java)
                    || Serializable::class.java.isAssignableFrom(LoginSource::class.java)
                ) {
                    // The cast is to a nullable type, so a stored null reaches the null check
                    // below instead of failing the cast.
                    __source = bundle.get("source") as LoginSource?
                } else {
                    throw UnsupportedOperationException(
                        LoginSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The source field is non-null, so a key that holds null is rejected here.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __loginType: String?
            if (bundle.containsKey("loginType")) {
                // Unlike source, loginType must be present but may hold null.
                __loginType = bundle.getString("loginType")
            } else {
                throw IllegalArgumentException("Required argument \"loginType\" is missing and does not have an android:defaultValue")
            }
            return LoginFragmentArgs(
                __gamePackageName,
                __isTs,
                __gameId,
                __popUpId,
                __source,
                __loginType
            )
        }
    }
}
