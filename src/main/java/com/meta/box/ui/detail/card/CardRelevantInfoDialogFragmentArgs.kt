/*
 * Carries the one required game info argument for the relevant-info dialog and converts it to and
 * from a navigation Bundle under the key "gameInfo". toBundle chooses putParcelable or
 * putSerializable from a runtime check of which interface the entity class implements. fromBundle
 * reverses this with a cast once the key is present.
 */
package com.meta.box.ui.detail.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import java.io.Serializable

/**
 * 相关信息弹窗参数args
 */
data class CardRelevantInfoDialogFragmentArgs(val gameInfo: MetaAppInfoEntity) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
            // Thrown when the entity class implements neither interface, before anything is
            // written to the bundle.
            throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name + " must implement " +
                    "Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CardRelevantInfoDialogFragmentArgs {
            // The class loader is set before reading so that the stored entity's class can be
            // resolved when the value is unmarshalled.
            bundle.classLoader = CardRelevantInfoDialogFragmentArgs::class.java.classLoader
            val gameInfo: MetaAppInfoEntity
            if (bundle.containsKey("gameInfo")) {
                if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java) || Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
                    // A key that is present but holds null fails here instead of producing args
                    // with a null game info.
                    gameInfo = bundle["gameInfo"] as MetaAppInfoEntity? ?: throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name + " must implement " +
                            "Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            }
            return CardRelevantInfoDialogFragmentArgs(gameInfo)
        }
    }
}
