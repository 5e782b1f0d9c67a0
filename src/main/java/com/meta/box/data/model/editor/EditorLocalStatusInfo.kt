/*
 * Wraps a list of items, each pairing a bizId with an audit status description and code; the code
 * defaults to 1.
 */
package com.meta.box.data.model.editor

data class EditorLocalStatusInfo(val list: ArrayList<Item>) {
    data class Item (
        val bizId: String,
        val auditStatusDesc: String,
        val auditStatus: Int = 1
    )
}
