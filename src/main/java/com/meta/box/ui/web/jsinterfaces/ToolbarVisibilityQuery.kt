/*
 * Tells the caller whether the fragment's toolbar is currently shown.
 */
package com.meta.box.ui.web.jsinterfaces

class ToolbarVisibilityQuery(
    private val helper: JsBridgeHelper,
) {
    suspend operator fun invoke(): Boolean {
        return helper.fragment.isToolbarVisible()
    }
}
