/*
 * Carries the conversation screen's two optional navigation arguments, otherUid and title, to and
 * from a Bundle under keys named after the properties. toBundle writes both keys even when a value
 * is null.
 */
package com.meta.box.ui.friend.conversation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConversationFragmentArgs(
  val otherUid: String? = null,
  val title: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("otherUid", this.otherUid)
    result.putString("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ConversationFragmentArgs {
      val __otherUid : String?
      if (androidx.multidex.SharedHelpers.containsKeyWithLoader(bundle, "bundle", ConversationFragmentArgs::class.java, "otherUid")) {
        __otherUid = bundle.getString("otherUid")
      } else {
        __otherUid = null
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      return ConversationFragmentArgs(__otherUid, __title)
    }
  }
}
