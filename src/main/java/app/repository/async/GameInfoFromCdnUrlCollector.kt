/*
 * Fetches game info for a CDN URL and emits exactly one DataResult per collection. A usable entry
 * is also written back through the repository.
 */
package app.repository.async

import com.meta.box.data.base.DataResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 根据CDN下载链接，获取游戏信息
 */
class GameInfoFromCdnUrlCollector(private val repository: GameRepository, private val url: String) {

    fun asFlow(): Flow<DataResult<MetaAppInfoEntity?>> {
        return flow {
            val result = runCatching<DataResult<MetaAppInfoEntity?>> {
                val response = repository.gameApi.getMetaAppInfo(url)
                if (!response.isSuccessful()) {
                    return@runCatching DataResult.error(response.message(), null)
                }

                val info = DataResult.success(response.body())
                // Only a non-null body with a positive id is stored. A null body or a zero id is
                // still emitted as a success.
                if (info.data != null && info.data.id > 0L) {
                    repository.updateMetaAppInfo(info.data)
                }
                info
            }.getOrNull()

            // Any exception inside runCatching becomes null through getOrNull, so it is emitted as
            // an error result.
            emit(result ?: DataResult.error("", null))
        }
    }
}
