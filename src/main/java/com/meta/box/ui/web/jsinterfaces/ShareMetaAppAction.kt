/*
 * Opens the system share chooser with the given text as plain-text content; a null text is shared
 * as an empty string.
 */
package com.meta.box.ui.web.jsinterfaces

import android.content.Intent

class ShareMetaAppAction(
    private val text: String?,
    private val helper: JsBridgeHelper,
) {

    suspend operator fun invoke() {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND // action to be performed
        intent.putExtra(Intent.EXTRA_TEXT, text.orEmpty())
        intent.type = "text/plain" // type of data to be shared

        val shareIntent = Intent.createChooser(intent, "分享到")
        helper.fragment.startActivity(shareIntent)
    }

}
