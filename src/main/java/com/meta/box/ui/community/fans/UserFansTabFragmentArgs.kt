/*
 * Carries a fans/follow tab screen's navigation arguments and converts them to and from a Bundle
 * under fixed string keys. toBundle writes all five values; fromBundle reads them back, throws
 * IllegalArgumentException when uuidOther or userName is absent or null, and defaults the other
 * three.
 */
package com.meta.box.ui.community.fans

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserFansTabFragmentArgs(
    val uuidOther: String,
    val userName: String,
    val jump2Fans: Boolean = false,
    val followCount: Long = 0,
    val fansCount: Long = 0
) : NavArgs {
    
    /**
     * These keys must match the ones read in fromBundle, or a round trip drops or rejects values.
     */
    fun toBundle() = Bundle().apply {
        putString("uuidOther", uuidOther)
        putString("userName", userName)
        putBoolean("jump2Fans", jump2Fans)
        putLong("followCount", followCount)
        putLong("fansCount", fansCount)
    }
    
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserFansTabFragmentArgs {
            // Sets the loader the bundle uses when unparceling its contents.
            bundle.classLoader = UserFansTabFragmentArgs::class.java.classLoader
            
            if (!bundle.containsKey("uuidOther")) {
                throw IllegalArgumentException("Required argument \"uuidOther\" is missing and does not have an android:defaultValue")
            }
            val uuidOther = bundle.getString("uuidOther") 
                ?: throw IllegalArgumentException("Argument \"uuidOther\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("userName")) {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val userName = bundle.getString("userName") 
                ?: throw IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.")
            // A missing key yields false or 0L, the same defaults as the constructor.
            val jump2Fans = if (bundle.containsKey("jump2Fans")) bundle.getBoolean("jump2Fans") else false
            val followCount = if (bundle.containsKey("followCount")) bundle.getLong("followCount") else 0L
            val fansCount = if (bundle.containsKey("fansCount")) bundle.getLong("fansCount") else 0L
            
            return UserFansTabFragmentArgs(uuidOther, userName, jump2Fans, followCount, fansCount)
        }
    }
}
