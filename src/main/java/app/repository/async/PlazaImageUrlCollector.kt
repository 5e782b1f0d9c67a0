/*
 * Loads the plaza image config for one of two ids through a cache and the network, emitting up to
 * two results into the collector.
 */
package app.repository.async

import app.data2.DataSource2
import com.google.gson.reflect.TypeToken
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.ttai.TTaiConfig
import kotlinx.coroutines.flow.FlowCollector

class PlazaImageUrlCollector(
    private val repository: EditorRepository,
    private val useLegacy: Boolean,
) {
    suspend fun collect(collector: FlowCollector<DataResult<TTaiConfig>>) {
        // The chosen id also forms the cache key, so each id keeps its own cached entry.
        val photoId = if (useLegacy) 10001 else 10003
        val key = "cache_key_plaza_image$photoId"
        // Emit the cached config first, then the fresh one from the network
        repository.cache.get<TTaiConfig>(key, object : TypeToken<TTaiConfig>() {}.type)?.let {
            collector.emit(DataResult.success(it).apply { isCache = true })
        }
        val special = DataSource2.instance.getDataResult { repository.api.getTTaiConfig(photoId) }
        // Failures and empty values are still emitted but never overwrite the cache, so the last
        // good config stays.
        if (special.isSuccess && special.data?.value != null) repository.cache.put(key, special.data)
        collector.emit(special)
    }
}
