/*
 * Holds one page of operation entries, a total count and an end flag.
 */
package com.meta.box.data.model.community

data class OperationList(
    val dataList: ArrayList<OperationInfo>, val end: Boolean, val total: Int
)
