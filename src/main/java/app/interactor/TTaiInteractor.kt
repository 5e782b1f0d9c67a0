/*
 * Keeps TTai configs fetched through MetaApiService in one LiveData list that observers read
 * through publicConfigs. getTTaiConfig fetches a single resource and replaces any entry with the
 * same id, and can skip the request when that id is already cached. getTTaiConfigs fetches a batch
 * and replaces the whole list. Both publish with postValue, so a later read of _configs.value may
 * not yet show a pending post.
 */
package app.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import app.kv.QrDomainStore
import com.meta.box.data.model.ttai.TTaiConfig

class TTaiInteractor(
    private val metaRepository: MetaApiService,
    private val tTaiKV: QrDomainStore,
) {

    private val _configs = MutableLiveData<List<TTaiConfig>?>()
    val publicConfigs: LiveData<List<TTaiConfig>?> = _configs

    suspend fun getTTaiConfig(resourceId: Int, matchingFromCache: Boolean) {
        timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfig resourceId:$resourceId matchingFromCache:$matchingFromCache")
        timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfig BeforeRequest:")
        _configs.value?.forEach {
            timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfig -> $it")
        }
        if (matchingFromCache) {
            // A cached hit returns without a request, so an id that is already present is never
            // refreshed in this mode.
            val cacheConfig = _configs.value?.firstOrNull { it.id == resourceId }
            if (cacheConfig != null) {
                timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfig return")
                return
            }
        }
        metaRepository.getTTaiConfig(resourceId).collect {
            val data = it.data
            if (it.isSuccess && data != null) {
                val list = arrayListOf<TTaiConfig>()
                // Keeps every other id and appends the fresh one last, so for cached ids [1, 2]
                // and resourceId 1 the result is [2, 1] with entry 1 replaced.
                list.addAll(_configs.value?.filter { c -> c.id != resourceId } ?: listOf())
                list.add(data)
                _configs.postValue(list)
                timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfig AfterRequest:")
                list.forEach {
                    timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfig -> $it")
                }
            }
        }
    }

    suspend fun getTTaiConfigs(ids: List<Int>) {
        if (ids.isEmpty()) return
        val idsStr = ids.joinToString(",")
        timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfigs idsStr:$idsStr")
        metaRepository.getTTaiConfigs(idsStr).collect {
            val data = it.data
            if (it.isSuccess && data != null) {
                timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfigs RequestResult:")
                data.forEach { config ->
                    timber.log.Timber.Forest.d("TTaiInteractorLog getTTaiConfigs -> $config")
                    // Only this resource id is also persisted in the key-value store
                    if (config.id == 100000) {
                        tTaiKV.mmkv.putString("ttai_key_id_${config.id}", config.value)
                    }
                }
                // Unlike getTTaiConfig, this drops any cached config whose id is not in the batch.
                _configs.postValue(data)
            }
        }
    }
}
