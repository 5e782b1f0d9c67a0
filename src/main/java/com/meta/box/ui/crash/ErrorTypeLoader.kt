/*
 * Reads the error type string from a Bundle as a (Bundle?, String) -> Any? function; CrashActivity
 * constructs it with fallback "unknown" and a null key. Because the type is fixed to String, only
 * the getString branch applies, using the key handed to invoke.
 */
package com.meta.box.ui.crash

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * 包名：com.meta.box.ui.crash
 */
internal class ErrorTypeLoader(private val fallback: Any?, key: String?) : (Bundle?, String) -> Any? {
    override fun invoke(bundle: Bundle?, key: String): Any? {
        // A null bundle skips the lookup and yields the fallback.
        if (bundle == null) return fallback
        val type: Class<*> = String::class.java
        val result = when (type) {
            Int::class.javaObjectType -> bundle.getInt(key, fallback as? Int ?: 0)
            Boolean::class.javaObjectType -> bundle.getBoolean(key, fallback as? Boolean ?: false)
            Float::class.javaObjectType -> bundle.getFloat(key, fallback as? Float ?: 0f)
            Long::class.javaObjectType -> bundle.getLong(key, fallback as? Long ?: 0L)
            Double::class.javaObjectType -> bundle.getDouble(key, fallback as? Double ?: 0.0)
            // The default is the fallback when it is a String, otherwise an empty string; with
            // "unknown" a missing key therefore returns "unknown".
            String::class.java -> bundle.getString(key, fallback as? String ?: "")
            else -> {
                val interfaces = type.interfaces
                return when {
                    interfaces.contains(Parcelable::class.java) -> {
                        bundle.getParcelable<Parcelable>(key) ?: fallback
                    }

                    interfaces.contains(Serializable::class.java) -> {
                        bundle.getSerializable(key) as? String ?: fallback
                    }

                    else -> throw IllegalStateException("暂不支持此类型${String::class.java}")
                }
            }
        }
        // Non-String results fall back to the constructor fallback.
        return (result as? String) ?: fallback
    }
}
