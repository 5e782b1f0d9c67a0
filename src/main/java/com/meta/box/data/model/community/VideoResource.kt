/*
 * Pairs a video URL, which can be reassigned, with a fixed resource id.
 */
package com.meta.box.data.model.community

data class VideoResource(
    var url: String,
    val resId: String
)
