package com.meta.box.data.model.im

/**
 * What the app needs to sign in to the chat service: its app key and the user's token.
 */
data class ImInfo(
    val imAppKey: String? = null,
    val imToken: String? = null,
)
