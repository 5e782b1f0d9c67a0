/*
 * One room member: avatar, nickname, gender code and openId, all non-null.
 */
package com.meta.box.data.model.game

data class GameRoomMembers(
    val avatar: String,
    val gender: Int,
    val nickname: String,
    val openId: String,
)
