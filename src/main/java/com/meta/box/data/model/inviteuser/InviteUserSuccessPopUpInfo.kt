package com.meta.box.data.model.inviteuser

/**
 * A pop-up telling the user that someone they invited has joined; [link] is the page it opens.
 */
data class InviteUserSuccessPopUpInfo(
    val link: String?
)
