/*
 * Looks up a game id for the uuid, then fetches the MGS player card for it and appId, emitting one
 * result on either path.
 */
package app.repository.async

import app.data2.DataSource2
import com.meta.box.data.base.DataResult
import kotlinx.coroutines.flow.FlowCollector

class PlayerInfoCollector(
    private val repository: MgsRepository,
    private val uuid: String,
    private val appId: String
) {
    suspend fun collect(collector: FlowCollector<DataResult<*>>) {
        val packageName = repository.getGameIdByPackage(uuid)

        // A null or empty id skips the network call and emits an error result instead.
        if (packageName.isNullOrEmpty()) {
            collector.emit(DataResult.error<Any>("获取用户资料卡片失败"))
            return
        }

        val result = DataSource2.instance.getDataResult {
            repository.gameApi.getMgsPlayerCard(packageName, appId)
        }

        collector.emit(result)
    }
}
