/*
 * Converts the two required navigation arguments, a game entity and a welfare entry, between a
 * Bundle and a typed, immutable value. fromBundle reads each key in turn and checks three things:
 * that the key is present, that the declared type is Parcelable or Serializable, and that the
 * value is non-null. It throws on the first check that fails. toBundle writes each field back
 * under the same key strings, so both methods must keep those strings identical for a round trip
 * to work.
 */
package com.meta.box.ui.detail.welfare.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareInfo
import java.io.Serializable

data class GameWelfareDownloadFragmentArgs(
    val metaAppInfoEntity: MetaAppInfoEntity,
    val welfareInfo: WelfareInfo
) : NavArgs {
    
    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): GameWelfareDownloadFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel the app's own
            // model classes; without it, reading custom Parcelables can fail with a
            // class-not-found error.
            bundle.classLoader = GameWelfareDownloadFragmentArgs::class.java.classLoader
            val __metaAppInfoEntity : MetaAppInfoEntity?
            if (bundle.containsKey("metaAppInfoEntity")) {
                // The check is made on the declared class, not on the stored value, so it gives
                // the same answer on every call; a wrongly typed stored value fails later, at the
                // cast.
                if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java) ||
                    Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
                    // bundle.get returns whatever is stored under the key, so a value of another
                    // type throws ClassCastException here.
                    __metaAppInfoEntity = bundle.get("metaAppInfoEntity") as MetaAppInfoEntity?
                } else {
                    throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but mapped to null is rejected just as a missing key is,
                // only with a different message.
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
            // Both locals are non-null at this point because every null or missing case has
            // already thrown, which lets them pass to the non-null constructor parameters.
            return GameWelfareDownloadFragmentArgs(__metaAppInfoEntity, __welfareInfo)
        }
    }
    
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried first, so a type implementing both interfaces is stored with
        // putParcelable; fromBundle reads with a plain get, so either storage form reads back.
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
        return __result
    }
}
