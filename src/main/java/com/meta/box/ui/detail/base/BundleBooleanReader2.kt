/*
 * Works as a function of a nullable Bundle and a key that returns the Boolean stored under that
 * key, or false. A class constant, not the inputs, picks the branch of the type switch, so every
 * lookup is a getBoolean call whose default is false. No field is kept, so calls are independent
 * of one another.
 */
package com.meta.box.ui.detail.base

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

// Reads a Boolean from the bundle; the default is always false and the constructor arguments are not used.
class BundleBooleanReader2(
    fallback: Any?,
    key: String
) : Function2<Bundle?, String, Any?> {

    /**
     * Lookups use this key argument, so the same instance can read different keys.
     */
    override fun invoke(bundle: Bundle?, key: String): Any? {
        val fallback: Any = false
        // A null bundle returns false without touching the type switch.
        return if (bundle == null) {
            fallback
        } else {
            // This constant makes the when resolve to the Boolean case on every call.
            val type: Class<*> = Boolean::class.javaObjectType
            val value: Any? = when (type) {
                Int::class.javaObjectType -> {
                    bundle.getInt(key, (fallback as? Int ?: 0))
                }
                Boolean::class.javaObjectType -> {
                    // A missing key, or one mapped to another type, gives the default false; a
                    // stored true comes back as true.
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
            (value as? Boolean) ?: fallback
        }
    }
}
