/*
 * Shows or hides the fragment's toolbar according to the flag the page sent.
 */
package com.meta.box.ui.web.jsinterfaces

class ToolbarVisibleAction(
    private val helper: JsBridgeHelper,
    private val visible: Boolean,
) {
    suspend operator fun invoke() {
        helper.fragment.setToolbarVisible(visible)
    }
}
