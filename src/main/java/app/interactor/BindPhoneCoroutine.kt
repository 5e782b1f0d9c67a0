/*
 * Forwards the phone and code to the repository's rejectRequest flow and turns each login state it
 * emits into a boolean data result for the caller's collector, saving login info on success.
 */
package app.interactor

import app.data2.FailedState
import app.data2.LoginState
import app.data2.StateType
import app.data2.SuccessLoginState
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * @see AccountInteractor.bindPhoneInfo
 */
class BindPhoneCoroutine(
    private val accountInteractor: AccountInteractor,
    private val phone: String,
    private val code: String,
) {

    /**
     * @see AccountInteractor.bindPhoneInfo
     */
    class BindPhoneResultCollector(
        private val accountInteractor: AccountInteractor,
        private val collector: FlowCollector<DataResult<Boolean>> //应该是数据结果收集器
    ) : FlowCollector<LoginState>{
        /**
         * Only success and failed states produce output; any other state is dropped, so the
         * downstream collector may receive nothing.
         */
        override suspend fun emit(value: LoginState) {
            if (StateType.SuccessLogin.matches(value)) {
                // Login info is saved with loginFrom "phone" before true is emitted.
                accountInteractor.saveLoginInfo((value as SuccessLoginState).userInfo, loginFrom = "phone")
                collector.emit(DataResult.success(true))
            } else if (StateType.Failed.matches(value)) {
                collector.emit(DataResult.error((value as FailedState).message))
            }
        }
    }

    suspend operator fun invoke(collector: FlowCollector<DataResult<Boolean>>) {
        accountInteractor.metaRepository.rejectRequest(
            phone,
            code,
        ).collect(
            BindPhoneResultCollector(
            accountInteractor = accountInteractor,
            collector = collector
        ))
    }

}
