/*
 * Asks the user privilege interactor to refresh the user's dress-up data.
 */
package com.meta.box.ui.web.jsinterfaces

class RefreshUserDressUpAction(
    private val helper: JsBridgeHelper,
) {
    suspend operator fun invoke() {
        helper.userPrivilegeInteractor.refreshUserDressUp()
    }
}
