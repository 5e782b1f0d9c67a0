/*
 * Asks the API whether recording is enabled for the given game id.
 */
package com.meta.box.data.repository

class GameRecordEnableResult(
    private val repository: MetaRepository,
    private val gameId: Long
) {
    suspend operator fun invoke() = repository.api.isRecordEnabled(gameId)
}
