/*
 * Carries the arguments of the post-publishing screen through an Android Bundle and reads them
 * back. toBundle writes each property under a key equal to its name. fromBundle reads the same
 * keys and uses the constructor defaults when a key is absent, so the keys and defaults in both
 * methods must stay in step. GameBean is stored through whichever of Parcelable or Serializable
 * its class implements.
 */
package com.meta.box.ui.community.post

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.ui.view.richeditor.model.GameBean
import java.io.Serializable

/**
 * The string fields default to empty strings, while articleBlockId and gameBean default to null.
 */
data class PublishPostFragmentArgs(
	val gameId: Long = 0,
	val gameCircleId: String? = "",
	val gameCircleName: String? = "",
	val resId: String? = "",
	val articleContent: String? = "",
	val articleTitle: String? = "",
	val articleBlockId: String? = null,
	val gameBean: GameBean? = null
) : NavArgs {
	@SuppressLint("RestrictedApi")
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putLong("gameId", this.gameId)
		result.putString("gameCircleId", this.gameCircleId)
		result.putString("gameCircleName", this.gameCircleName)
		result.putString("resId", this.resId)
		result.putString("articleContent", this.articleContent)
		result.putString("articleTitle", this.articleTitle)
		result.putString("articleBlockId", this.articleBlockId)
		// Parcelable is checked first, so a GameBean implementing both interfaces is stored as
		// Parcelable; if it implements neither, "gameBean" is not written at all.
		if (Parcelable::class.java.isAssignableFrom(GameBean::class.java)) {
			result.putParcelable("gameBean", this.gameBean as Parcelable?)
		} else if (Serializable::class.java.isAssignableFrom(GameBean::class.java)) {
			result.putSerializable("gameBean", this.gameBean as Serializable?)
		}
		return result
	}

	companion object {
		@JvmStatic
		@SuppressLint("RestrictedApi")
		fun fromBundle(bundle: Bundle): PublishPostFragmentArgs {
			// Setting the loader to this class's loader lets the stored GameBean be unmarshalled
			// with the app's classes.
			bundle.classLoader = PublishPostFragmentArgs::class.java.classLoader
			val __gameId: Long
			// Only a missing key yields the default; a key stored with a null string, such as
			// putString("resId", null), is present, so getString returns null rather than "".
			if (bundle.containsKey("gameId")) {
				__gameId = bundle.getLong("gameId")
			} else {
				__gameId = 0
			}
			val __gameCircleId: String?
			if (bundle.containsKey("gameCircleId")) {
				__gameCircleId = bundle.getString("gameCircleId")
			} else {
				__gameCircleId = ""
			}
			val __gameCircleName: String?
			if (bundle.containsKey("gameCircleName")) {
				__gameCircleName = bundle.getString("gameCircleName")
			} else {
				__gameCircleName = ""
			}
			val __resId: String?
			if (bundle.containsKey("resId")) {
				__resId = bundle.getString("resId")
			} else {
				__resId = ""
			}
			val __articleContent: String?
			if (bundle.containsKey("articleContent")) {
				__articleContent = bundle.getString("articleContent")
			} else {
				__articleContent = ""
			}
			val __articleTitle: String?
			if (bundle.containsKey("articleTitle")) {
				__articleTitle = bundle.getString("articleTitle")
			} else {
				__articleTitle = ""
			}
			val __articleBlockId: String?
			if (bundle.containsKey("articleBlockId")) {
				__articleBlockId = bundle.getString("articleBlockId")
			} else {
				__articleBlockId = null
			}
			val __gameBean: GameBean?
			if (bundle.containsKey("gameBean")) {
				if (Parcelable::class.java.isAssignableFrom(GameBean::class.java) ||
					Serializable::class.java.isAssignableFrom(GameBean::class.java)
				) {
					// The cast throws ClassCastException if some other type was stored under
					// "gameBean".
					__gameBean = bundle.get("gameBean") as GameBean?
				} else {
					throw UnsupportedOperationException(GameBean::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
			} else {
				__gameBean = null
			}
			// The values are passed by position, so their order must match the constructor's
			// parameters.
			return PublishPostFragmentArgs(
				__gameId, __gameCircleId, __gameCircleName, __resId, __articleContent, __articleTitle, __articleBlockId, __gameBean
			)
		}
	}
}
