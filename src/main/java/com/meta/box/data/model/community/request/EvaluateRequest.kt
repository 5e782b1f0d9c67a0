package com.meta.box.data.model.community.request

/**
 * Likes (or rates) a piece of content: its id, the score given and the content's type.
 */
data class EvaluateRequest(
    val contentId: String,
    val score: Int,
    val type: String,
)
