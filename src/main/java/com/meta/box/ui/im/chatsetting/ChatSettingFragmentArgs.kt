/*
 * Converts the chat settings screen's uuid and result key between a Bundle and a typed object,
 * using the property names as keys. fromBundle demands both keys, allows a null uuid and rejects a
 * null chatSettingResultKey.
 */
package com.meta.box.ui.im.chatsetting

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatSettingFragmentArgs(val uuid: String?, val chatSettingResultKey: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uuid", this.uuid)
        result.putString("chatSettingResultKey", this.chatSettingResultKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatSettingFragmentArgs {
            val bundle2 = bundle
            bundle2.classLoader = ChatSettingFragmentArgs::class.java.classLoader
            // The uuid key must exist even though its value may be null, so callers building the
            // Bundle by hand must put it explicitly.
            val uuid = if (!bundle2.containsKey("uuid")) {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            } else {
                bundle2.getString("uuid")
            }
            if (!bundle2.containsKey("chatSettingResultKey")) {
                throw IllegalArgumentException("Required argument \"chatSettingResultKey\" is missing and does not have an android:defaultValue")
            }
            // Unlike uuid, a null stored here fails after the presence check, giving a separate
            // error message for present-but-null.
            val chatSettingResultKey = bundle2.getString("chatSettingResultKey")
            if (chatSettingResultKey != null) {
                return ChatSettingFragmentArgs(uuid, chatSettingResultKey)
            }
            throw IllegalArgumentException("Argument \"chatSettingResultKey\" is marked as non-null but was passed a null value.")
        }
    }
}
