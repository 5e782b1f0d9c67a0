/*
 * Forwards each isRealNameVerified result, failures included. When the result is a success with
 * true, it first marks the cached user as not QQ-bound and saves it with an update event.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.event.LoginStatusEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Suppress("FunctionName")
suspend fun AccountInteractor.qqUnBind(): Flow<DataResult<Boolean>> {
    return flow {
        metaRepository.isRealNameVerified().collect { dataResult ->
            if (dataResult.isSuccess && dataResult.data == true) {
                // clear local also
                loadCachedUserInfo()?.let {
                    it.bindQQ = false
                    saveLoginInfo(it, LoginStatusEvent.UPDATE)
                }
            }

            emit(dataResult)
        }
    }
}
