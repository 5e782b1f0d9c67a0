/*
 * Holds a MetaAppInfoEntity, a WelfareInfo and an isInstalled flag for a navigation destination
 * and moves them to and from an Android Bundle under the keys metaAppInfoEntity, welfareInfo and
 * isInstalled. toBundle writes each value, picking putParcelable or putSerializable by a run-time
 * check on the declared class. fromBundle reads the same keys back, so the key strings in the two
 * methods must stay in step. fromBundle throws IllegalArgumentException when any key is missing or
 * an object value is null, so a returned instance never holds a gap.
 */
package com.meta.box.ui.detail.welfare.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareInfo
import java.io.Serializable

/**
 * All three properties are non-null, which is why fromBundle throws instead of returning an
 * instance with a null field.
 */
data class GameCouponGotDialogFragmentArgs(
    val metaAppInfoEntity: MetaAppInfoEntity,
    val welfareInfo: WelfareInfo,
    val isInstalled: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameCouponGotDialogFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel MetaAppInfoEntity
            // and WelfareInfo with the app's own classes rather than the default loader.
            bundle.classLoader = GameCouponGotDialogFragmentArgs::class.java.classLoader
            val __metaAppInfoEntity : MetaAppInfoEntity?
            if (bundle.containsKey("metaAppInfoEntity")) {
                // The check runs at run time on the declared class, so a type that is neither
                // Parcelable nor Serializable fails here with UnsupportedOperationException
                // instead of failing later inside a cast.
                if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
                    // The untyped get is cast to the nullable type, so a stored null passes the
                    // cast and reaches the explicit null check below.
                    __metaAppInfoEntity = bundle.get("metaAppInfoEntity") as MetaAppInfoEntity?
                } else {
                    throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is treated as an error of its own, for
                // example a bundle filled with putParcelable("metaAppInfoEntity", null) ends here,
                // not in the missing-key branch.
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
            // getBoolean would return false for an absent key, so the containsKey test is what
            // makes isInstalled required instead of silently false.
            val __isInstalled : Boolean
            if (bundle.containsKey("isInstalled")) {
                __isInstalled = bundle.getBoolean("isInstalled")
            } else {
                throw IllegalArgumentException("Required argument \"isInstalled\" is missing and does not have an android:defaultValue")
            }
            return GameCouponGotDialogFragmentArgs(__metaAppInfoEntity, __welfareInfo, __isInstalled)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tested before Serializable, so a class implementing both is written with
        // putParcelable; once the check passes the cast cannot fail.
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
        // This key string must match the one fromBundle reads, or the round trip fails with a
        // missing-argument error.
        __result.putBoolean("isInstalled", this.isInstalled)
        return __result
    }
}
