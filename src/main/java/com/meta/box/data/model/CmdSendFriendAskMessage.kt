/*
 * Wraps one SendFriendAskData payload under a single content field.
 */
package com.meta.box.data.model

data class CmdSendFriendAskMessage(
    val content: SendFriendAskData
)
