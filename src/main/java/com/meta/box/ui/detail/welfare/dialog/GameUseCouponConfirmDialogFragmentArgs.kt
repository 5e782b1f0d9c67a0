/*
 * Packs a MetaAppInfoEntity, a WelfareInfo and an isInstalled flag into a Bundle with toBundle and
 * unpacks them with fromBundle, using the same three key strings on both sides. Object values go
 * through Parcelable or Serializable depending on which interface the declared class implements,
 * checked at run time, with Parcelable preferred. Reading checks the keys in the order
 * metaAppInfoEntity, welfareInfo, isInstalled and throws on the first one that is missing or null.
 * A class that implements neither interface makes both methods throw
 * UnsupportedOperationException.
 */
package com.meta.box.ui.detail.welfare.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareInfo
import java.io.Serializable

/**
 * Being a data class, two instances compare equal when all three properties are equal.
 */
data class GameUseCouponConfirmDialogFragmentArgs(
    val metaAppInfoEntity: MetaAppInfoEntity,
    val welfareInfo: WelfareInfo,
    val isInstalled: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameUseCouponConfirmDialogFragmentArgs {
            // The loader must be set before the first get, since reading a custom Parcelable needs
            // a class loader that can find MetaAppInfoEntity and WelfareInfo.
            bundle.classLoader = GameUseCouponConfirmDialogFragmentArgs::class.java.classLoader
            val __metaAppInfoEntity : MetaAppInfoEntity?
            if (bundle.containsKey("metaAppInfoEntity")) {
                // Reading accepts either interface because toBundle may have stored the value with
                // putParcelable or putSerializable, and the untyped get returns it in both cases.
                if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
                    __metaAppInfoEntity = bundle.get("metaAppInfoEntity") as MetaAppInfoEntity?
                } else {
                    throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected separately from a missing key, so
                // the two error messages tell which mistake the caller made.
                if (__metaAppInfoEntity == null) {
                    throw IllegalArgumentException("Argument \"metaAppInfoEntity\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists for this argument, so a caller that navigates without it fails
                // as soon as the arguments are parsed.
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
            val __isInstalled : Boolean
            // Without this containsKey guard getBoolean would yield false for a missing key,
            // making a missing flag look like a real false value.
            if (bundle.containsKey("isInstalled")) {
                __isInstalled = bundle.getBoolean("isInstalled")
            } else {
                throw IllegalArgumentException("Required argument \"isInstalled\" is missing and does not have an android:defaultValue")
            }
            // Only reached when all three values were read, so the non-null constructor parameters
            // receive non-null arguments.
            return GameUseCouponConfirmDialogFragmentArgs(__metaAppInfoEntity, __welfareInfo, __isInstalled)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // For a type implementing both interfaces only this first branch runs, so such values are
        // always stored as Parcelable.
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
        // A Boolean is stored directly with putBoolean and needs no interface check.
        __result.putBoolean("isInstalled", this.isInstalled)
        return __result
    }
}
