/*
 * Wraps one invite payload as the content of a command message.
 */
package com.meta.box.data.model.mgs

data class CmdMgsInviteDataMessage(
    val content: MgsInviteData
)
