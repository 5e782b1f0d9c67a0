/*
 * Changes an account password by running both passwords through the repository's encryption,
 * sending the change request, and reducing the outcome to a Boolean success or error result.
 */
package app.repository.async

import app.data2.DataSource2
import logging.Logger2
import app.repository.async.UserRepository
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResult<*>>.PasswordChangeCoroutine(
    repository: UserRepository,
    originPassword: String,
    newPassword: String,
    account: String
) {
    // Both passwords are encrypted before the request block, so each is encrypted once per call.
    val origin = repository.encryptWithPublicKey(originPassword)
    val new = repository.encryptWithPublicKey(newPassword)
    val result = DataSource2.instance.getDataResult {
        // Plain passwords are only sent when encryption yielded nothing
        val params = mapOf(
            "account" to account,
            if (origin.isNullOrEmpty()) {
                "originPassword" to originPassword
            } else {
                "originPasswordEncrypt" to origin
            },
            if (new.isNullOrEmpty()) {
                "newPassword" to newPassword
            } else {
                "newPasswordEncrypt" to new
            }
        )
        repository.api.changeAccountPassword(params)
    }
    Logger2.debug("Account-accountPasswordChange $result")
    // The server payload is dropped, so callers get true on success, or false with the server
    // message and code.
    if (result.isSuccess) {
        emit(DataResult.success(true))
    } else {
        emit(DataResult.error(result.message, false, result.code))
    }
}
