/*
 * Models a parsed response carrying an optional list of game entries.
 */
package com.meta.box.data.model.youths

import com.google.gson.annotations.SerializedName

data class YouthsResult(
    var dataList: List<Data>?
) {
    /**
     * Gson fills gameId from the JSON field named id.
     */
    data class Data(
        var displayName: String?,
        @SerializedName("id")
        var gameId: Long,
        var iconUrl: String?,
        var packageName: String
    )
}
