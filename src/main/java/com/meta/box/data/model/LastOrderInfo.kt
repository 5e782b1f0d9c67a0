/*
 * Carries only a payment time, kept as a nullable unparsed string.
 */
package com.meta.box.data.model

data class LastOrderInfo(
    val payTime: String?
)
