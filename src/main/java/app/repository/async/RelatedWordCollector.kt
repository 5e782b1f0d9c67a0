/*
 * Runs a search as a cold flow: each collection calls searchGamesV2 with the paging, device and
 * version values fixed at construction plus two values looked up at request time, and emits
 * DataSource2's one result.
 */
package app.repository.async

import app.data2.DataSource2
import app.interactor.DeviceInfo2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.koin.core.context.GlobalContext

class RelatedWordCollector(
    private val repository: SearchRepository,
    private val service: String,
    private val offset: Int,
    private val limit: Int,
    private val deviceType: String,
    private val fullVersion: String
) {
    fun collect(): Flow<DataResult<*>> {
        return flow {
            val response = DataSource2.getDataResult {
                // The version code is read through repository.lazyService on every collection, so
                // it is not captured when the collector is built.
                repository.api.searchGamesV2(
                    service = service,
                    offset = offset,
                    limit = limit,
                    version = repository.lazyService.get().getVersionCode(),
                    deviceType = deviceType,
                    fullVersion = fullVersion,
                    // resolved from the global Koin container at call time
                    userId = GlobalContext.get().koin.get<DeviceInfo2>().isTodayInstalled()
                )
            }
            emit(response)
        }
    }
}
