/*
 * Passes the invite to the shared MgsFriendInteractor repository and suspends until it returns.
 */
package app.interactor

import mgs.command.MgsFriendInteractor

/**
 * 邀请好友进入房间
 */
@Suppress("FunctionName")
suspend fun sendInviteRoom(
    roomId: String,
    roomCode: String,
    invitedId: String
) {
    MgsFriendInteractor.mgsRepository.sendInviteRoom(roomId, roomCode, invitedId)
}
