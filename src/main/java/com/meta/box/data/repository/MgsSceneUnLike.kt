/*
 * Sends an unlike for an MGS scene when collected and emits the single wrapped result.
 */
package com.meta.box.data.repository

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

fun mgsSceneUnLike(
    repository: MetaRepository,
    contentId: String
) = flow {
    val data = DataSource2
        .instance
        .getDataResult {
            // contentId travels under the "gameId" key, so the server reads it as a game id.
            return@getDataResult repository
                .api
                .unlikeMgsScene(mapOf("gameId" to contentId))
        }
    emit(data)
}
