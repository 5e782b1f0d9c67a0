package com.meta.box.data.model.share

/** A web page's share request: where to (shareType, one of WebShareType's types) and what to share. */
data class WebShareParam(
    val shareType: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val imgUrl: String? = null,
    val targetUrl: String? = null,
)
