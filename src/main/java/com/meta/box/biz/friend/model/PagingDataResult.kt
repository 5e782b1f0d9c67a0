/*
 * One page of items plus paging flags, page number, size and total.
 */
package com.meta.box.biz.friend.model

data class PagingDataResult<T>(
    val dataList: List<T>?,
    val first: Boolean,
    val end: Boolean,
    var pageNum: Int,
    val pageSize: Int,
    val total: Int,
)
