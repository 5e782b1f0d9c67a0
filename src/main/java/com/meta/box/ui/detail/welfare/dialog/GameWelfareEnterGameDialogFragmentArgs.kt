/*
 * Holds the three navigation arguments for the welfare enter-game dialog and converts them to and
 * from an Android Bundle. toBundle writes each value under a key equal to its property name, and
 * fromBundle reads those same keys back, so the two methods must stay in step. Object values are
 * stored as Parcelable when their class implements it, otherwise as Serializable, and a class
 * implementing neither makes both methods throw. fromBundle rejects a missing key or a null object
 * with IllegalArgumentException.
 */
package com.meta.box.ui.detail.welfare.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.welfare.WelfareInfo
import java.io.Serializable

data class GameWelfareEnterGameDialogFragmentArgs(
    val metaAppInfoEntity: MetaAppInfoEntity,
    val welfareInfo: WelfareInfo,
    val isInstalled: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putParcelable("metaAppInfoEntity", this.metaAppInfoEntity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putSerializable("metaAppInfoEntity", this.metaAppInfoEntity as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${MetaAppInfoEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(WelfareInfo::class.java)) {
            result.putParcelable("welfareInfo", this.welfareInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WelfareInfo::class.java)) {
            result.putSerializable("welfareInfo", this.welfareInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                "${WelfareInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Written unconditionally because fromBundle treats isInstalled as required with no
        // default.
        result.putBoolean("isInstalled", this.isInstalled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameWelfareEnterGameDialogFragmentArgs {
            // The bundle's class loader is set before any read so that the app's own Parcelable
            // and Serializable classes can be rebuilt when the values are fetched.
            bundle.classLoader = GameWelfareEnterGameDialogFragmentArgs::class.java.classLoader
            val metaAppInfoEntity: MetaAppInfoEntity?
            if (bundle.containsKey("metaAppInfoEntity")) {
                // The type check is repeated on read, so a class implementing neither interface
                // fails here before get is called.
                if (!Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java) &&
                    !Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${MetaAppInfoEntity::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The nullable cast lets a stored null through, which the next check turns into an
                // IllegalArgumentException instead of a cast failure.
                metaAppInfoEntity = bundle.get("metaAppInfoEntity") as MetaAppInfoEntity?
                if (metaAppInfoEntity == null) {
                    throw IllegalArgumentException(
                        "Argument \"metaAppInfoEntity\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"metaAppInfoEntity\" is missing and does not have an android:defaultValue"
                )
            }
            val welfareInfo: WelfareInfo?
            if (bundle.containsKey("welfareInfo")) {
                if (!Parcelable::class.java.isAssignableFrom(WelfareInfo::class.java) &&
                    !Serializable::class.java.isAssignableFrom(WelfareInfo::class.java)
                ) {
                    throw UnsupportedOperationException(
                        "${WelfareInfo::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                welfareInfo = bundle.get("welfareInfo") as WelfareInfo?
                if (welfareInfo == null) {
                    throw IllegalArgumentException(
                        "Argument \"welfareInfo\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"welfareInfo\" is missing and does not have an android:defaultValue"
                )
            }
            // getBoolean would quietly return false for an absent key, so this containsKey check
            // is what makes isInstalled required.
            if (bundle.containsKey("isInstalled")) {
                val isInstalled = bundle.getBoolean("isInstalled")
                return GameWelfareEnterGameDialogFragmentArgs(metaAppInfoEntity, welfareInfo, isInstalled)
            }
            // Reached only when isInstalled is absent, since both object arguments have already
            // been validated above.
            throw IllegalArgumentException("Required argument \"isInstalled\" is missing and does not have an android:defaultValue")
        }
    }
}
