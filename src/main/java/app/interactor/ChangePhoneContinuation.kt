/*
 * Runs the repository's phone bind check and relays every result to the caller's collector. When a
 * result succeeds with data true, it first marks the cached user as phone-bound with the new
 * number and saves that.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.event.LoginStatusEvent
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<DataResult<Boolean>>.changePhone(
    accountInteractor: AccountInteractor,
    phone: String,
    verifyCode: String,
) {
    accountInteractor.metaRepository.checkBindStatus(phone, verifyCode)
        .collect(ChangePhoneCollector(accountInteractor, this, phone))
}

private class ChangePhoneCollector(
    private val accountInteractor: AccountInteractor,
    private val collector: FlowCollector<DataResult<Boolean>>,
    private val phone: String,
) : FlowCollector<DataResult<Boolean>> {
    override suspend fun emit(value: DataResult<Boolean>) {
        if (value.isSuccess && value.data == true) {
            // With no cached user info nothing is saved, but the result is still forwarded.
            accountInteractor.loadCachedUserInfo()?.apply {
                bindPhone = true
                phoneNumber = phone
                accountInteractor.saveLoginInfo(this, LoginStatusEvent.UPDATE, "phone")
            }
        }
        collector.emit(value)
    }
}
