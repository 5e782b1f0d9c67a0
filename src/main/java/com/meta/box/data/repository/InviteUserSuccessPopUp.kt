/*
 * Fetches the invite-success popups from the API, passing no parameters.
 */
package com.meta.box.data.repository

class InviteUserSuccessPopUp(
    private val repository: MetaRepository,
) {
    suspend operator fun invoke() = repository.api.getInviteSuccessPopups()
}
