/*
 * Operation tag with optional biz, text and background colour, and an integer id.
 */
package com.meta.box.data.model.community

data class OperationTag(
    val biz: String?,
    val tag: String?,
    val tagBgColor: String?,
    val tagId: Int
)
