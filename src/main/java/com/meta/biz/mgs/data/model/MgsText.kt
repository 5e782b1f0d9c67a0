/*
 * Wraps a single nullable text content string as a data class.
 */
package com.meta.biz.mgs.data.model

data class MgsText(
    var content: String?
)
