/*
 * Checks an MGS chat room by passing the given message unchanged to checkMgsChatRoom; each
 * collection of this cold flow emits one DataResult.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.mgs.MgsChatRoomCheckMessage
import app.data2.DataSource2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun checkMgsChatRoomFlow(repository: MgsRepository, message: MgsChatRoomCheckMessage): Flow<DataResult<*>> = flow<DataResult<*>> {
    emit(DataSource2.instance.getDataResult(
        block = { repository.gameApi.checkMgsChatRoom(message) }
    ))
}
