/*
 * Holds an invite's sender, game, invite text, package name and room id, and every field is
 * non-null.
 */
package com.meta.box.data.model.mgs

data class MgsInviteData(
    val avatar: String,
    val fromUuid: String,
    val gameIcon: String,
    val gameId: Long,
    val gameName: String,
    val gender: Int,
    val inviteText: String,
    val nickname: String,
    val packageName: String,
    val roomIdFromCp: String,
    val rongMessageId: Int
)
