/*
 * Passes the page's dark flag to the fragment's status bar text colour.
 */
package com.meta.box.ui.web.jsinterfaces

class StatusBarTextColorAction(
    private val helper: JsBridgeHelper,
    private val dark: Boolean,
) {
    suspend operator fun invoke() {
        helper.fragment.setStatusBarTextColor(dark)
    }
}
