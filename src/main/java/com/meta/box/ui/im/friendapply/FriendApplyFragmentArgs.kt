/*
 * Moves the friend-apply screen's five arguments in and out of a Bundle: toBundle stores each
 * property under its own name, and fromBundle requires every one of those keys to be present. The
 * four nullable strings may carry null values, while gamePackageName must be non-null. The keys in
 * both methods have to match for a round trip to work.
 */
package com.meta.box.ui.im.friendapply

import android.os.Bundle
import androidx.navigation.NavArgs

data class FriendApplyFragmentArgs(
    val avator: String?,
    val userName: String?,
    val metaNumber: String?,
    val uuid: String?,
    val gamePackageName: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null property is still written under its key, so fromBundle later finds the key
        // present and restores null.
        result.putString("avator", this.avator)
        result.putString("userName", this.userName)
        result.putString("metaNumber", this.metaNumber)
        result.putString("uuid", this.uuid)
        result.putString("gamePackageName", this.gamePackageName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendApplyFragmentArgs {
            bundle.classLoader = FriendApplyFragmentArgs::class.java.classLoader
            val __avator: String?
            if (bundle.containsKey("avator")) {
                __avator = bundle.getString("avator")
            } else {
                throw IllegalArgumentException("Required argument \"avator\" is missing and does not have an android:defaultValue")
            }
            val __userName: String?
            if (bundle.containsKey("userName")) {
                __userName = bundle.getString("userName")
            } else {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val __metaNumber: String?
            if (bundle.containsKey("metaNumber")) {
                __metaNumber = bundle.getString("metaNumber")
            } else {
                throw IllegalArgumentException("Required argument \"metaNumber\" is missing and does not have an android:defaultValue")
            }
            val __uuid: String?
            if (bundle.containsKey("uuid")) {
                __uuid = bundle.getString("uuid")
            } else {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            // Unlike the four fields above, this one rejects both a missing key and a null value,
            // because the property is a non-null String.
            val __gamePackageName: String?
            if (bundle.containsKey("gamePackageName")) {
                __gamePackageName = bundle.getString("gamePackageName")
                if (__gamePackageName == null) {
                    throw IllegalArgumentException("Argument \"gamePackageName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gamePackageName\" is missing and does not have an android:defaultValue")
            }
            // Arguments follow the constructor's order: avator, userName, metaNumber, uuid,
            // gamePackageName.
            return FriendApplyFragmentArgs(__avator, __userName, __metaNumber, __uuid,
                    __gamePackageName)
        }
    }
}
