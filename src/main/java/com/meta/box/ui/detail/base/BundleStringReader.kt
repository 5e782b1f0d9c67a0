/*
 * Acts as a function from a nullable Bundle and a key to the String stored there, or "". A fixed
 * class constant routes every non-null bundle to getString with an empty default. This way both a
 * null bundle and an absent or null entry resolve to "". The instance holds no state.
 */
package com.meta.box.ui.detail.base

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

// Reads a String from the bundle; the default is always "" and the constructor arguments are not used.
class BundleStringReader(
    fallback: Any?,
    key: String
) : Function2<Bundle?, String, Any?> {

    /**
     * The lookup uses this parameter's key on every call.
     */
    override fun invoke(bundle: Bundle?, key: String): Any? {
        val fallback: Any = ""
        // Without a bundle there is nothing to read, so "" is returned.
        return if (bundle == null) {
            fallback
        } else {
            // The String constant makes the String case the one matched on every call.
            val type: Class<*> = String::class.java
            val value: Any? = when (type) {
                Int::class.javaObjectType -> {
                    bundle.getInt(key, (fallback as? Int ?: 0))
                }
                Boolean::class.javaObjectType -> {
                    bundle.getBoolean(key, (fallback as? Boolean ?: false))
                }
                Float::class.javaObjectType -> {
                    bundle.getFloat(key, (fallback as? Float ?: 0F))
                }
                Long::class.javaObjectType -> {
                    bundle.getLong(key, (fallback as? Long ?: 0L))
                }
                Double::class.javaObjectType -> {
                    bundle.getDouble(key, (fallback as? Double ?: 0.0))
                }
                String::class.java -> {
                    // An absent key or one mapped to null gives "", and a stored "abc" comes back
                    // as "abc".
                    bundle.getString(key, "")
                }
                else -> {
                    val interfaces = type.interfaces
                    if (interfaces.contains(Parcelable::class.java)) {
                        return bundle.getParcelable<Parcelable>(key) ?: fallback
                    }
                    if (!interfaces.contains(Serializable::class.java)) {
                        throw IllegalStateException("暂不支持此类型$type")
                    }
                    bundle.getSerializable(key)
                }
            }
            (value as? String) ?: fallback
        }
    }
}
