/*
 * Builds a cold flow that, on each collection, calls getMyUserInfo through DataSource2 and emits
 * its single DataResult.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import app.data2.DataSource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun metaUserInfoFlow(repository: UserRepository): Flow<DataResult<*>> = flow<DataResult<*>> {
    emit(DataSource2.instance.getDataResult(
        block = { repository.api.getMyUserInfo() }
    ))
}
