package com.meta.biz.mgs.ipc.manager

import com.meta.biz.mgs.data.model.MgsError
import reply.sendError

// Reports that no game room info is available for the queried player action
internal fun MgsManager.notFoundRoomInfo(callback: (String) -> Unit) {
    // Only the error reply is sent; nothing is posted to the event bus here.
    sendError(MgsError.NOT_FOUND_GAME_ROOM_INFO, callback)
}
