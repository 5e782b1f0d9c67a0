/*
 * Runs a password change as a single suspend call: the old, new and confirm passwords go to
 * metaRepository.joinCircle, and each DataResult that flow emits reaches the caller's collector
 * through a wrapper.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class AccountPasswordChangeJob(
    private val accountInteractor: AccountInteractor,
    private val oldPassword: String,
    private val newPassword: String,
    private val confirmPassword: String,
) {

    suspend operator fun invoke(
        collector: FlowCollector<DataResult<Boolean>>,
    ) {
        accountInteractor.metaRepository.joinCircle(
            oldPassword,
            newPassword,
            confirmPassword,
        ).collect(PasswordChangeCollector(collector))
    }

    private class PasswordChangeCollector(private val downStream: FlowCollector<DataResult<Boolean>>) : FlowCollector<DataResult<Boolean>> {

        override suspend fun emit(value: DataResult<Boolean>) {
            // Passes every value through unchanged, with no filtering or side effect.
            downStream.emit(value)
        }

    }
}
