/*
 * Converts the four navigation arguments of the ID-card scan screen between a Bundle and a typed
 * object. toBundle writes each field under a key equal to its property name, and fromBundle reads
 * the same keys back, so the two must stay in step. fromBundle requires every key to be present,
 * including the nullable gamePackageName, and throws IllegalArgumentException for any missing one.
 */
package com.meta.box.ui.idcard

import android.os.Bundle
import androidx.navigation.NavArgs

data class IDCardScanFragmentArgs(
    val idCardScanResult: String,
    val gamePackageName: String?,
    val isTs: Boolean,
    val gameId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("idCardScanResult", this.idCardScanResult)
        result.putString("gamePackageName", this.gamePackageName)
        result.putBoolean("isTs", this.isTs)
        result.putLong("gameId", this.gameId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IDCardScanFragmentArgs {
            val bundle2 = bundle
            // Points the Bundle at this class's class loader before any value is read from it.
            bundle2.classLoader = IDCardScanFragmentArgs::class.java.classLoader
            if (!bundle2.containsKey("idCardScanResult")) {
                throw IllegalArgumentException("Required argument \"idCardScanResult\" is missing and does not have an android:defaultValue")
            }
            // A present key holding null is rejected as well, so an empty result must be passed as
            // a real string.
            val idCardScanResult = bundle2.getString("idCardScanResult")
                ?: throw IllegalArgumentException("Argument \"idCardScanResult\" is marked as non-null but was passed a null value.")
            // Only the key's presence is enforced here; its value may be null, which matches the
            // nullable property.
            val gamePackageName = if (!bundle2.containsKey("gamePackageName")) {
                throw IllegalArgumentException("Required argument \"gamePackageName\" is missing and does not have an android:defaultValue")
            } else {
                bundle2.getString("gamePackageName")
            }
            // The primitives are checked for key presence only, in the order isTs then gameId, and
            // the first missing key names the error.
            if (!bundle2.containsKey("isTs")) {
                throw IllegalArgumentException("Required argument \"isTs\" is missing and does not have an android:defaultValue")
            } else if (!bundle2.containsKey("gameId")) {
                throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
            } else {
                return IDCardScanFragmentArgs(idCardScanResult, gamePackageName, bundle2.getBoolean("isTs"), bundle2.getLong("gameId"))
            }
        }
    }
}
