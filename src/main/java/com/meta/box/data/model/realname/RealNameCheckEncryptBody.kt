/*
 * Pairs two required non-null strings, name and card number, with no defaults.
 */
package com.meta.box.data.model.realname

data class RealNameCheckEncryptBody(
    val realNameEncrypt: String,
    val cardNoEncrypt: String
)
