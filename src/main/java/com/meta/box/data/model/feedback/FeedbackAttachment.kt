package com.meta.box.data.model.feedback

import media.Picture

/**
 * onlineUrl stays null until it is assigned, and both fields can be reassigned.
 */
data class FeedbackAttachment(
    var localMedia: Picture,
    var onlineUrl: String? = null
)
