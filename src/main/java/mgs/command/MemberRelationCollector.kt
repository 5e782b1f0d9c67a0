/*
 * Passes each friend-request result on to a callback and, when the result succeeded with data
 * true, sets relation "1" on the matching members of the room registered for gameId and tells that
 * room's listeners through onMemberJoin.
 */
package mgs.command

import app.room.RoomEventRegistry
import com.meta.biz.mgs.data.model.DataResult
import com.meta.biz.mgs.data.model.data
import com.meta.biz.mgs.data.model.succeeded
import kotlinx.coroutines.flow.FlowCollector

class MemberRelationCollector(
    private val callback: (DataResult<Boolean>) -> Unit,
    private val gameId: String,
    private val openId: String
) : FlowCollector<DataResult<Boolean>> {

    override suspend fun emit(value: DataResult<Boolean>) {
        // The callback runs for every emission, failures included, before any room update.
        callback.invoke(value)
        if (!value.succeeded || value.data != true) {
            return
        }

        // Nothing changes if no room is registered for gameId or its roomInfo or memberList is
        // null; each member whose openId matches notifies every listener.
        RoomEventRegistry.rooms[gameId]?.let {
            it.roomInfo?.memberList?.forEach { m ->
                if (m.openId == openId) {
                    m.relation = "1"
                    it.listeners.forEach { listener ->
                        listener.onMemberJoin(m)
                    }
                }
            }
        }
    }
}
