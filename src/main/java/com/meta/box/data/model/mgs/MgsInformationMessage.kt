/*
 * Carries text content tied to one chat room and one game.
 */
package com.meta.box.data.model.mgs

data class MgsInformationMessage(
    var chatRoomId:String,
    var content:String,
    var gameId:String
)
