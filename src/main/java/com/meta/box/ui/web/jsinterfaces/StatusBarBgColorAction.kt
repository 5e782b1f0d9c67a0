/*
 * Passes a colour string from the page to the fragment's status bar.
 */
package com.meta.box.ui.web.jsinterfaces

class StatusBarBgColorAction(
    private val helper: JsBridgeHelper,
    private val color: String,
) {
    suspend operator fun invoke() = helper.fragment.setStatusBarColor(color)
}
