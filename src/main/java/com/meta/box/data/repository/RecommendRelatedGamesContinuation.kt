/*
 * Builds a related-games body and headers, then awaits getI2IRecommendV2 with both.
 */
package com.meta.box.data.repository

import com.meta.box.data.model.recommend.RecommendRelatedGamesBody
import com.meta.box.function.pandora.PandoraToggle

suspend fun recommendRelatedGamesContinuation(repo: MetaRepository, pageNum: Int, pageSize: Int, gameId: Long, olderGameIdList: String?): Any? {
    // A null olderGameIdList is sent as an empty string.
    val body = RecommendRelatedGamesBody(
        pageNum,
        pageSize,
        gameId,
        olderGameIdList ?: "",
        "6102"
    )
    val headers = hashMapOf<String, String>()
    val rsConfig = PandoraToggle.rsConfig
    // rsConfigArr is sent only when rsConfig is non-empty; libra always is.
    if (!rsConfig.isNullOrEmpty()) {
        headers["rsConfigArr"] = rsConfig
    }
    headers["libra"] = PandoraToggle.controlRecommendLibra()
    return repo.api.getI2IRecommendV2(body, headers)
}
