/*
 * Callable that maps a possibly null bundle and a key to a flag; the owner and name constructor
 * arguments are not stored.
 */
package com.meta.box.ui.detail.base

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Reads a Boolean from a bundle by key, falling back to false. */
class BundleBooleanLookup(owner: Any?, name: String?) : Function2<Bundle?, String, Boolean> {
    override fun invoke(bundle: Bundle?, key: String): Boolean {
        // The type is fixed to the boxed Boolean class, so the chain below always takes the
        // getBoolean branch.
        val type: Class<*> = Boolean::class.javaObjectType
        return when {
            // A null bundle returns false before any key lookup.
            bundle == null -> false
            else -> when {
                type == kotlin.Int::class.javaObjectType -> bundle?.getInt(key, (false as? kotlin.Int ?: 0)).let { it as? Boolean ?: false }
                // getBoolean yields the stored value, or false when the key is missing or holds
                // another type; e.g. true stored gives true, 1 stored gives false.
                type == kotlin.Boolean::class.javaObjectType -> bundle?.getBoolean(key, (false as? kotlin.Boolean ?: false)).let { it as? Boolean ?: false }
                type == kotlin.Float::class.javaObjectType -> bundle?.getFloat(key, (false as? kotlin.Float ?: 0f)).let { it as? Boolean ?: false }
                type == kotlin.Long::class.javaObjectType -> bundle?.getLong(key, (false as? kotlin.Long ?: 0L)).let { it as? Boolean ?: false }
                type == kotlin.Double::class.javaObjectType -> bundle?.getDouble(key, (false as? kotlin.Double ?: 0.0)).let { it as? Boolean ?: false }
                type == kotlin.String::class.javaObjectType -> bundle?.getString(key, false as? kotlin.String).let { it as? Boolean ?: false }
                else -> when {
                    type.interfaces.contains(Parcelable::class.java) -> (bundle?.getParcelable<Parcelable>(key) ?: false) as Boolean
                    type.interfaces.contains(Serializable::class.java) -> bundle?.getSerializable(key).let { it as? Boolean ?: false }
                    else -> throw IllegalStateException("暂不支持此类型$type")
                }
            }
        }
    }
}
