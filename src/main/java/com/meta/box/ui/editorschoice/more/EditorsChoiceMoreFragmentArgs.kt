/*
 * Carries the four navigation arguments of the more-list screen between a Bundle and a typed
 * object. toBundle writes each field under a key that matches its property name, and fromBundle
 * reads those same keys back, so the two methods must stay in step. fromBundle throws
 * IllegalArgumentException if any key is missing, or if any of the three strings is null.
 */
package com.meta.box.ui.editorschoice.more

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditorsChoiceMoreFragmentArgs(
    val cardId: String,
    val cardName: String,
    val cardType: String,
    val contentType: Int
) : NavArgs {

    /**
     * Writes every field with no checks. The key strings here must match the ones fromBundle looks
     * up, or a round trip will fail.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardId", this.cardId)
        result.putString("cardName", this.cardName)
        result.putString("cardType", this.cardType)
        result.putInt("contentType", this.contentType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditorsChoiceMoreFragmentArgs {
            // These locals are assigned once each, in order, and any failure throws before the
            // constructor is reached.
            val cardId: String?
            val cardName: String?
            val cardType: String?
            var contentType: Int

            bundle.classLoader = EditorsChoiceMoreFragmentArgs::class.java.classLoader
            // A key that is absent and a key that is present but holds null both throw, each with
            // its own message, so the error tells which case happened.
            cardId = if (bundle.containsKey("cardId")) {
                val cardId: String? = bundle.getString("cardId")
                if (cardId != null) {
                    cardId
                } else {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            cardName = if (bundle.containsKey("cardName")) {
                val cardName: String? = bundle.getString("cardName")
                if (cardName != null) {
                    cardName
                } else {
                    throw IllegalArgumentException("Argument \"cardName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardName\" is missing and does not have an android:defaultValue")
            }

            // Same pattern as cardId and cardName, with the local named name, not cardType.
            cardType = if (bundle.containsKey("cardType")) {
                val name: String? = bundle.getString("cardType")
                if (name != null) {
                    name
                } else {
                    throw IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue")
            }

            // getInt returns 0 for an absent key, so only this containsKey check enforces
            // presence. A stored 0 is accepted as a real value.
            if (bundle.containsKey("contentType")) {
                contentType = bundle.getInt("contentType")
            } else {
                throw IllegalArgumentException("Required argument \"contentType\" is missing and does not have an android:defaultValue")
            }
            return EditorsChoiceMoreFragmentArgs(cardId, cardName, cardType, contentType)
        }
    }
}
