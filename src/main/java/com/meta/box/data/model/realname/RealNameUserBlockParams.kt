/*
 * Both fields are mutable; content defaults to null, while mark is required.
 */
package com.meta.box.data.model.realname

data class RealNameUserBlockParams(
    var mark: String,
    var content: String? = null
)
