/*
 * Tells whether a phone is bound and its number, both nullable.
 */
package com.meta.box.data.model

data class MetaNumberBindPhoneResult(
    val bindPhone: Boolean?,
    val phoneNumber: String?
)
