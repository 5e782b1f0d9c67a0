/*
 * Holds an OAuth response as a type code and JSON text, which default to 0 and null.
 */
package com.meta.box.data.model.auth

data class OauthResponse(
    val type: Int = 0,
    val json: String? = null,
)
