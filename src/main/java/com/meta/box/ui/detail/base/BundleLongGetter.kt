/*
 * Returns the Long stored under a key in a possibly null Bundle, or the fallback given at
 * construction. The type is pinned to the boxed Long, so a non-null bundle is always read with
 * getLong. The fallback is the default only when it is itself a Long, and 0 is used otherwise.
 */
package com.meta.box.ui.detail.base

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

// Reads a Long from the bundle, falling back to [fallback]; the key argument is not used.
class BundleLongGetter(
    private val fallback: Any?,
    key: String
) : Function2<Bundle?, String, Any?> {

    override fun invoke(bundle: Bundle?, key: String): Any? {
        return if (bundle == null) {
            fallback
        } else {
            // Fixing the type here sends every non-null bundle to the Long branch of the when.
            val type: Class<*> = Long::class.javaObjectType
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
                    // If the fallback is 5L and the key is missing, the result is 5; if the
                    // fallback is null or not a Long, a missing key gives 0L rather than the
                    // fallback.
                    bundle.getLong(key, (fallback as? Long ?: 0L))
                }
                Double::class.javaObjectType -> {
                    bundle.getDouble(key, (fallback as? Double ?: 0.0))
                }
                String::class.java -> {
                    bundle.getString(key, fallback as? String)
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
            (value as? Long) ?: fallback
        }
    }
}
