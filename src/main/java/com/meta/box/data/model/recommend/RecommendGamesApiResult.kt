package com.meta.box.data.model.recommend

import com.google.gson.annotations.SerializedName

/**
 * 推荐游戏返回结果
 */
data class RecommendGamesApiResult(
    @SerializedName(value = "contexts")
    var contexts: List<String>? = null,

    /**
     * hasRec 是否有推荐信息返回
     */
    @SerializedName(value = "hasRec")
    var hasRec: Int? = 0,

    @SerializedName(value = "isEnd")
    var isEnd: Boolean? = true,

    @SerializedName(alternate = ["data"], value = "items")
    var items: MutableList<RecommendGameInfo>?,

    @SerializedName(value = "nextOffset")
    var nextIndex: Int? = -1,

    @SerializedName(value = "reqId")
    var reqId: String? = null,

    @SerializedName(value = "edge_rec_info")
    var edge_rec_info: String? = null
)
