/*
 * Moves a MetaAppInfoEntity, a WelfareInfo and two Int values, count and popId, between a data
 * class and an Android Bundle. toBundle stores the objects as Parcelable when their class
 * implements it, else as Serializable, and the Ints with putInt. fromBundle reads the keys in the
 * order metaAppInfoEntity, welfareInfo, count, popId and throws IllegalArgumentException at the
 * first key that is absent or, for the objects, null. For example, a bundle with both objects and
 * count = 3 but no popId reads three values and then fails with the popId message.
 */
package com.meta.box.ui.detail.welfare.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareInfo
import java.io.Serializable

/**
 * count and popId are plain Ints with no range check, so zero, negative and very large values all
 * pass through unchanged.
 */
data class GameWelfareAccountDialogFragmentArgs(
    val metaAppInfoEntity: MetaAppInfoEntity,
    val welfareInfo: WelfareInfo,
    val count: Int,
    val popId: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameWelfareAccountDialogFragmentArgs {
            // Setting the loader first lets the Bundle find the app's classes when it unparcels
            // the two object arguments.
            bundle.classLoader = GameWelfareAccountDialogFragmentArgs::class.java.classLoader
            val __metaAppInfoEntity : MetaAppInfoEntity?
            if (bundle.containsKey("metaAppInfoEntity")) {
                // The type test is on the declared class, not the stored value, so it gives the
                // same answer for every bundle.
                if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
                    // The nullable cast lets a stored null through, leaving the decision to the
                    // null check that follows.
                    __metaAppInfoEntity = bundle.get("metaAppInfoEntity") as MetaAppInfoEntity?
                } else {
                    throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is reported as a null value, not as a missing
                // argument.
                if (__metaAppInfoEntity == null) {
                    throw IllegalArgumentException("Argument \"metaAppInfoEntity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"metaAppInfoEntity\" is missing and does not have an android:defaultValue")
            }
            val __welfareInfo : WelfareInfo?
            if (bundle.containsKey("welfareInfo")) {
                if (Parcelable::class.java.isAssignableFrom(WelfareInfo::class.java) ||
                    Serializable::class.java.isAssignableFrom(WelfareInfo::class.java)) {
                    __welfareInfo = bundle.get("welfareInfo") as WelfareInfo?
                } else {
                    throw UnsupportedOperationException(WelfareInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__welfareInfo == null) {
                    throw IllegalArgumentException("Argument \"welfareInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"welfareInfo\" is missing and does not have an android:defaultValue")
            }
            val __count : Int
            if (bundle.containsKey("count")) {
                // getInt returns 0 for an absent key, so the containsKey test above is what makes
                // count required instead of silently 0.
                __count = bundle.getInt("count")
            } else {
                throw IllegalArgumentException("Required argument \"count\" is missing and does not have an android:defaultValue")
            }
            val __popId : Int
            if (bundle.containsKey("popId")) {
                // As with count, a missing popId would otherwise read as 0, so its presence is
                // checked first.
                __popId = bundle.getInt("popId")
            } else {
                throw IllegalArgumentException("Required argument \"popId\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all four keys were present and both objects were non-null.
            return GameWelfareAccountDialogFragmentArgs(__metaAppInfoEntity, __welfareInfo,
                    __count, __popId)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // When a class implements both interfaces only the Parcelable branch runs; the checks are
        // the same ones fromBundle uses, so a stored value can be read back.
        if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            __result.putParcelable("metaAppInfoEntity", this.metaAppInfoEntity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            __result.putSerializable("metaAppInfoEntity", this.metaAppInfoEntity as Serializable)
        } else {
            throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(WelfareInfo::class.java)) {
            __result.putParcelable("welfareInfo", this.welfareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WelfareInfo::class.java)) {
            __result.putSerializable("welfareInfo", this.welfareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(WelfareInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys written here must match those read in fromBundle, or a round trip fails with a
        // missing-argument error.
        __result.putInt("count", this.count)
        __result.putInt("popId", this.popId)
        return __result
    }
}
