/*
 * Collects the repository's privilege config flow and hands each emitted result to the callback.
 * invoke suspends until that flow completes.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.privilege.UserPrivilegeConfig
import kotlinx.coroutines.CoroutineScope

class PrivilegeConfigContinuation(
    private val mInteractor: UserPrivilegeInteractor,
    private val callback: (DataResult<UserPrivilegeConfig>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mInteractor.repository.getPrivilegeConfig().collect { callback(it) }
    }
}
