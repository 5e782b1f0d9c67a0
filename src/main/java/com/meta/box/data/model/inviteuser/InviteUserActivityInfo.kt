package com.meta.box.data.model.inviteuser

/**
 * The running invite-a-friend activity: its entrance title and image, and the page it opens.
 */
data class InviteUserActivityInfo(
    val activityId: String? = null,
    val title: String? = null,
    val imageUrl: String? = null,
    val url: String? = null,
)
