/*
 * Looks up the super game id with one direct suspend call, without a flow or DataSource2 wrapper.
 */
package app.repository.async

import com.meta.box.data.model.ug.UGSupperGameIdReq

class UGSupperGameIdCollector(
    private val repository: GameRepository,
    private val params: UGSupperGameIdReq
) {

    suspend fun collect() = repository.gameApi.getSuperGameId(params)
}
