/*
 * Carries a user-info dialog's arguments through a Bundle: toBundle writes uuid and showChatting
 * under fixed keys, and fromBundle reads them back with the same keys, so the keys in the two
 * methods must change together.
 */
package com.meta.box.ui.im.friendadd

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserInfoDialogArgs(
    val uuid: String,
    val showChatting :Boolean = true,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uuid", this.uuid)
        result.putBoolean("showChatting", this.showChatting)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserInfoDialogArgs {
            bundle.classLoader = UserInfoDialogArgs::class.java.classLoader
            val __uuid: String?
            if (bundle.containsKey("uuid")) {
                __uuid = bundle.getString("uuid")
                if (__uuid == null) {
                    throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            // An absent key falls back to true, the same as the constructor default.
            val __showChatting : Boolean =
                if (bundle.containsKey("showChatting")) bundle.getBoolean("showChatting") else true
            return UserInfoDialogArgs(__uuid,__showChatting)
        }
    }
}
