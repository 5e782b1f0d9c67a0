/*
 * Extends MyGameDao with existence and played checks over stored game rows.
 */
package app.data.local

import app.kv.DataStores

suspend fun MyGameDao.exists(gameId: Long): Boolean {
    return countGameById(gameId) > 0
}

suspend fun MyGameDao.isPlayed(
    dataStores: DataStores,
    gameId: Long
): Boolean {
    val gameEntity = findGameById(gameId)
    // Played needs loadPercent at least 1, plus positive duration or an account-cache play record.
    if (gameEntity == null || !(gameEntity.loadPercent >= 1f) || (gameEntity.duration <= 0 && !dataStores.getAccountCache().hasPlayedGame(gameId))) {
        return false
    }

    return true
}
