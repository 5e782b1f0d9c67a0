/*
 * Converts this dialog's single navigation argument, time, between a Bundle and a typed object;
 * toBundle and fromBundle must use the same "time" key, so renaming it in one means renaming it in
 * the other.
 */
package com.meta.box.ui.community

import android.os.Bundle
import androidx.navigation.NavArgs

data class CommunityRuleDialogFragmentArgs(
        val time: Long = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("time", this.time)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.meta.box.ui.community.CommunityRuleDialogFragmentArgs {
            bundle.classLoader = com.meta.box.ui.community.CommunityRuleDialogFragmentArgs::class.java.classLoader
             val __time : Long
            // A missing key falls back to 0, matching the constructor default.
            if (bundle.containsKey("time")) {
                __time = bundle.getLong("time")
            } else {
                __time = 0
            }
            return com.meta.box.ui.community.CommunityRuleDialogFragmentArgs(__time)
        }
    }
}
