/*
 * Asks the helper's fragment to go back when the bridge invokes this action.
 */
package com.meta.box.ui.web.jsinterfaces

class NavigateBackAction(
    private val helper: JsBridgeHelper,
) {
    suspend operator fun invoke() {
        helper.fragment.goBack()
    }
}
