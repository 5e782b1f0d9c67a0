/*
 * Converts the single required uuidOther string to and from a navigation Bundle; toBundle and
 * fromBundle use the same key, so a round trip gives an equal object.
 */
package com.meta.box.ui.community.homepage

import android.os.Bundle
import androidx.navigation.NavArgs

data class CircleHomepageFragmentArgs(val uuidOther: String): NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uuidOther", this.uuidOther)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CircleHomepageFragmentArgs {
            // The class loader is set before any read, so values in the bundle are unparcelled
            // with this app's classes.
            bundle.classLoader = CircleHomepageFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are rejected separately, each with
            // IllegalArgumentException.
            val uuidOther: String = if (bundle.containsKey("uuidOther")) {
                bundle.getString("uuidOther")?: throw IllegalArgumentException("Argument \"uuidOther\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"uuidOther\" is missing and does not have an android:defaultValue")
            }
            return CircleHomepageFragmentArgs(uuidOther)
        }
    }
}
