/*
 * Carries the four string arguments of the remark dialog through a Navigation Bundle. toBundle
 * writes each field under a literal key, and fromBundle reads the keys back and rebuilds the
 * object. Every argument is required and non-null, so fromBundle throws IllegalArgumentException
 * when a key is absent or holds null.
 */
package com.meta.box.ui.im.chatsetting

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The literal keys in toBundle and fromBundle must stay identical; if one side changes alone,
 * fromBundle throws as if the argument were missing.
 */
data class RemarkAlertFragmentArgs(
        val userName: String,
        val remark: String,
        val uuid: String,
        val remarkResultKey: String) : NavArgs {
    /**
     * Every property is non-null and written under the key fromBundle expects, so a bundle built
     * here always passes fromBundle's checks.
     */
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("userName",this.userName)
        __result.putString("remark",this.remark)
        __result.putString("uuid",this.uuid)
        __result.putString("remarkResultKey",this.remarkResultKey)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): RemarkAlertFragmentArgs {
            // The class loader is set before any read, so parcelled contents are resolved against
            // this app's classes.
            __bundle.setClassLoader(RemarkAlertFragmentArgs::class.java.classLoader)
            val __userName : String?
            if (__bundle.containsKey("userName")) {
                __userName = __bundle.getString("userName")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val __remark : String?
            if (__bundle.containsKey("remark")) {
                __remark = __bundle.getString("remark")
                if (__remark == null) {
                    throw IllegalArgumentException("Argument \"remark\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"remark\" is missing and does not have an android:defaultValue")
            }
            val __uuid : String?
            if (__bundle.containsKey("uuid")) {
                __uuid = __bundle.getString("uuid")
                if (__uuid == null) {
                    throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            val __remarkResultKey : String?
            if (__bundle.containsKey("remarkResultKey")) {
                __remarkResultKey = __bundle.getString("remarkResultKey")
                if (__remarkResultKey == null) {
                    throw IllegalArgumentException("Argument \"remarkResultKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"remarkResultKey\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all four checks pass, so each value is smart-cast to
            // a non-null String here.
            return RemarkAlertFragmentArgs(__userName, __remark, __uuid, __remarkResultKey)
        }
    }
}
