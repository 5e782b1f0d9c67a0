package com.meta.box.data.model.inviteuser

/**
 * A pop-up telling the inviter that an invited friend joined, and what it earned; [link] is the
 * page it opens.
 */
data class InviteUserSuccessPopUpInfo(
    val id: String? = null,
    val title: String? = null,
    val content: String? = null,
    val imageUrl: String? = null,
    val link: String? = null
)
