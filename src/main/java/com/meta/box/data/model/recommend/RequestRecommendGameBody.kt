package com.meta.box.data.model.recommend

/** 获取"我的游戏"推荐的请求参数: a page of [size] games from [offset], for the games played. */
data class RequestRecommendGameBody(
    val offset: Int,
    val size: Int,
    val playedGameIds: List<Long>? = null,
    val categoryId: String? = null,
)
