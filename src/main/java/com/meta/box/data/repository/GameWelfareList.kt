/*
 * Fetches a game's welfare groups lazily through a single-emission flow.
 */
package com.meta.box.data.repository

import app.data2.DataSource2

fun getGameWelfareList(
    gameId: Long,
    repository: MetaRepository,
) = kotlinx.coroutines.flow.flow {
    emit(DataSource2.instance.getDataResult {
        // The Long id is sent as a decimal string under "gameId", so 42L becomes "42".
        repository.api.getWelfareGroups(
            hashMapOf(
                "gameId" to "$gameId"
            )
        )
    })
}
