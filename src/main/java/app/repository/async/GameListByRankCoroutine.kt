/*
 * Fetches one page of a rank's games as a flow that emits a single result.
 */
package app.repository.async

import app.data2.DataSource2
import kotlinx.coroutines.flow.flow

fun EditorsChoiceRepository.getGameListByRankId(rankId: String, page: Int, pageSize: Int) = flow {
    // page and pageSize pass through unchanged.
    val result = DataSource2.instance.getDataResult { store.getRankGames(rankId, page, pageSize) }
    emit(result)
}
