package com.meta.box.data.model

/**
 * The server-signed upload credential: the Authorization header for the storage request and the
 * Date it was signed for.
 */
data class UploadTokenResult(
    val authorization: String? = null,
    val date: String? = null,
)
