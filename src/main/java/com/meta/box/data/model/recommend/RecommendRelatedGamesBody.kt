package com.meta.box.data.model.recommend

/**
 * 获取相关游戏的请求参数
 */
data class RecommendRelatedGamesBody(
    val offset: Int,
    val size: Int,
    val id: Long,
    val pkg: String,
    val categoryId: String,
)
