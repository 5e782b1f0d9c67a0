/*
 * Gson reads one page here, taking the list from dataList or items and the end flag from end or
 * isEnd.
 */
package com.meta.box.data.base

import com.google.gson.annotations.SerializedName

data class PagingApiResult<T>(
    @SerializedName(value = "dataList", alternate = ["items"]) val dataList: List<T>?,
    val first: Boolean,
    @SerializedName(value = "end", alternate = ["isEnd"]) val end: Boolean,
    var pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val reqId: String,
)
