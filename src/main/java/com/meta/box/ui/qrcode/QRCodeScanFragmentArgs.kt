/*
 * Holds the four navigation arguments of the QR scan screen and converts them to and from a
 * Bundle. toBundle writes each property under a key equal to its name, and fromBundle reads those
 * same keys back. Every key must be present, even when its value may be null. Only scanResultKey
 * must also be non-null. A missing key, or a null scanResultKey, makes fromBundle throw
 * IllegalArgumentException.
 */
package com.meta.box.ui.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class QRCodeScanFragmentArgs(
    val scanResultKey: String,
    val packageName: String?,
    val gameName: String?,
    val gameId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("scanResultKey", this.scanResultKey)
        result.putString("packageName", this.packageName)
        result.putString("gameName", this.gameName)
        result.putString("gameId", this.gameId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QRCodeScanFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = QRCodeScanFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("scanResultKey")) {
                throw IllegalArgumentException("Required argument \"scanResultKey\" is missing and does not have an android:defaultValue")
            } else {
                val scanResultKey = bundle.getString("scanResultKey")
                if (scanResultKey == null) {
                    throw IllegalArgumentException("Argument \"scanResultKey\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("packageName")) {
                    throw IllegalArgumentException("Required argument \"packageName\" is missing and does not have an android:defaultValue")
                } else {
                    val packageName = bundle.getString("packageName")
                    if (!bundle.containsKey("gameName")) {
                        throw IllegalArgumentException("Required argument \"gameName\" is missing and does not have an android:defaultValue")
                    } else {
                        val gameName = bundle.getString("gameName")
                        if (!bundle.containsKey("gameId")) {
                            throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
                        } else {
                            val gameId = bundle.getString("gameId")
                            return QRCodeScanFragmentArgs(scanResultKey, packageName, gameName, gameId)
                        }
                    }
                }
            }
        }
    }
}
