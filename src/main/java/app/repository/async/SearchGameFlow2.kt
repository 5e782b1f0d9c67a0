/*
 * Runs one paged game search as a single-value flow. Each time it is collected, it calls the
 * search API with the keyword, paging, the account source type, search type, source tag, the
 * DeviceInfo2 install check and the debug toggle. It then emits the wrapped result.
 */
package app.repository.async

import app.data2.DataSource2
import app.interactor.DeviceInfo2
import com.meta.box.function.pandora.PandoraToggle
import kotlinx.coroutines.flow.flow
import org.koin.core.context.GlobalContext

class SearchGameFlow2(
    private val repository: SearchRepository,
    private val keyword: String,
    private val page: Int,
    private val pageSize: Int,
    private val searchType: String,
    private val sourceTag: String
) {
    /**
     * DeviceInfo2 is fetched from the global Koin context at collection time, so Koin must be
     * started with it registered by then.
     */
    fun create() = flow {
        emit(
            DataSource2.instance.getDataResult {
                repository.api.searchGames(
                    keyword,
                    page,
                    pageSize,
                    repository.holder.accountInteractor.sourceType,
                    searchType,
                    sourceTag,
                    GlobalContext.get().koin.get<DeviceInfo2>().isTodayInstalled(),
                    PandoraToggle.rsDebugPelriMex,
                    mapOf("debugPelriMex" to PandoraToggle.rsDebugPelriMex),
                )
            }
        )
    }
}
