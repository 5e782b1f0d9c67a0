/*
 * Carries the rule screen's navigation arguments, six optional strings and an optional GameBean,
 * and converts them to and from a Bundle under keys named after each property. toBundle writes
 * every string, null included, so fromBundle can tell a missing key, which falls back to an empty
 * string, from a key stored as null. The GameBean is written as Parcelable or Serializable
 * depending on which interface its class implements at runtime, and it is read back with a plain
 * get and cast.
 */
package com.meta.box.ui.community.post

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.ui.view.richeditor.model.GameBean
import java.io.Serializable

data class RuleFragmentArgs(
    val gameCircleId: String? = "",
    val gameCircleName: String? = "",
    val resId: String? = "",
    val articleContent: String? = "",
    val articleTitle: String? = "",
    val articleBlockId: String? = "",
    val gameBean: GameBean? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gameCircleId", this.gameCircleId)
        result.putString("gameCircleName", this.gameCircleName)
        result.putString("resId", this.resId)
        result.putString("articleContent", this.articleContent)
        result.putString("articleTitle", this.articleTitle)
        result.putString("articleBlockId", this.articleBlockId)
        // Parcelable is checked first, so a class implementing both is stored as Parcelable; if it
        // implements neither, no gameBean key is written at all.
        if (Parcelable::class.java.isAssignableFrom(GameBean::class.java)) {
            result.putParcelable("gameBean", this.gameBean as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GameBean::class.java)) {
            result.putSerializable("gameBean", this.gameBean as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RuleFragmentArgs {
            // Sets the class loader before any read so the stored GameBean can be unmarshalled
            // with the app's classes.
            bundle.setClassLoader(RuleFragmentArgs::class.java.classLoader)
            // A key present with a null value yields null, not the empty-string default; for
            // example, toBundle with resId = null round-trips as null.
            val __gameCircleId: String? = if (bundle.containsKey("gameCircleId")) {
                bundle.getString("gameCircleId")
            } else {
                ""
            }
            val __gameCircleName: String? = if (bundle.containsKey("gameCircleName")) {
                bundle.getString("gameCircleName")
            } else {
                ""
            }
            val __resId: String? = if (bundle.containsKey("resId")) {
                bundle.getString("resId")
            } else {
                ""
            }
            val __articleContent: String? = if (bundle.containsKey("articleContent")) {
                bundle.getString("articleContent")
            } else {
                ""
            }
            val __articleTitle: String? = if (bundle.containsKey("articleTitle")) {
                bundle.getString("articleTitle")
            } else {
                ""
            }
            val __articleBlockId: String? = if (bundle.containsKey("articleBlockId")) {
                bundle.getString("articleBlockId")
            } else {
                ""
            }
            var __gameBean: GameBean? = null
            if (bundle.containsKey("gameBean")) {
                if (Parcelable::class.java.isAssignableFrom(GameBean::class.java) ||
                    Serializable::class.java.isAssignableFrom(GameBean::class.java)
                ) {
                    // A stored null stays null, and a value of another type fails the cast with
                    // ClassCastException.
                    __gameBean = bundle.get("gameBean") as GameBean?
                } else {
                    throw UnsupportedOperationException(GameBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return RuleFragmentArgs(__gameCircleId, __gameCircleName, __resId, __articleContent, __articleTitle, __articleBlockId, __gameBean)
        }
    }
}
