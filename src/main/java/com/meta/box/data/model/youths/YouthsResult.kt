package com.meta.box.data.model.youths

import c7.c_2

/**
 * dataList is nullable, so callers must handle a missing list.
 */
data class YouthsResult(
    var dataList: List<Data>?
) {
    data class Data(
        var displayName: String?,
        @c_2("id")
        var gameId: Long,
        var iconUrl: String?,
        var packageName: String
    )
}
