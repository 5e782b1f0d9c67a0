/*
 * Pairs an object name, which defaults to RC:TxtMsg, with optional IM content.
 */
package com.meta.biz.mgs.data.model

data class ImMsg(
    var objectName: String = "RC:TxtMsg",
    var imContent: ImContent? = null
)
