package com.meta.box.data.repository

import app.data2.DataSource2

fun getGameWelfareList(
    gameId: Long,
    repository: GameWelfareRepository,
) = kotlinx.coroutines.flow.flow {
    emit(DataSource2.instance.getDataResult {
        // gameId is sent as a string, e.g. 42 becomes "42".
        repository.store.getWelfareGroups(
            hashMapOf(
                "gameId" to "$gameId"
            )
        )
    })
}
