/*
 * Plain request payload pairing a game and room id with a target uuid.
 */
package com.meta.box.data.model.mgs

data class MgsRoomInviteRequestBody(
    val gameId: String,
    val rongMessageId: Int,
    val roomIdFromCp: String,
    val targetUuid: String
)
