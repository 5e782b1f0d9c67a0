/*
 * Loads app info for one fixed game id and posts it to archiveInteractor.appInfoLive. A successful
 * first result with data is posted directly; otherwise a second lookup by version with the same id
 * is made and its data is posted.
 */
package app.interactor

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.flow.FlowCollector

class ArchivedGameInfoJob(
    private val archiveInteractor: ArchiveInteractor,
) {

    suspend operator fun invoke() {

        archiveInteractor.metaRepository.getAppInfoByGameId(77793L)
            .collect(ArchivedGameInfoCollector(archiveInteractor))
    }

    private class ArchivedGameInfoCollector(private val archiveInteractor: ArchiveInteractor) : FlowCollector<DataResult<MetaAppInfoEntity?>> {
        override suspend fun emit(value: DataResult<MetaAppInfoEntity?>) {
            handleResult(value)
        }

        private suspend fun handleResult(result: DataResult<MetaAppInfoEntity?>) {
            val post = if (result.isSuccess && result.data != null) {
                result.data
            } else {
                // Example: a failed result, or a success with null data, lands here; a null
                // response or null data from this lookup posts null.
                archiveInteractor.metaRepository.getAppInfoByVersion(77793L)?.data
            }
            archiveInteractor.appInfoLive.postValue(post)
        }
    }
}
