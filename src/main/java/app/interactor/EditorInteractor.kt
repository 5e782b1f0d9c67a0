/*
 * Holds editor state as LiveData: a pending notice count, the game config and a cached plaza game.
 * fetchGameConfig reuses a successful in-memory remote config or fetches one, then hands the
 * result to updateConfig, which posts to gameConfigResult only when its data changed. getPlazaInfo
 * reads plazaGameId from that config's current value, so it gives null until a posted config has
 * landed.
 */
package app.interactor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.MetaApiService
import app.kv.DataStores
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.editor.UgcGameConfig
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch

class EditorInteractor(
    private val metaRepository: MetaApiService,
    private val metaKV: DataStores
) {
    private val pendingCountLazy: Lazy<MutableLiveData<Int>> = lazy {
        MutableLiveData(0)
    }

    /**
     * Reading the lazy here builds the holder at construction, so refreshAsync posts to this same
     * instance.
     */
    val pendingCount: LiveData<Int> = pendingCountLazy.value

    /**
     * Memo for getPlazaInfo; a null result is stored too but retried on the next call, and setting
     * null forces a new lookup.
     */
    var plazaGameInfo: MetaAppInfoEntity? = null

    /**
     * Fetches the editor's unread notice count (resource type 2, as the editor's notice list
     * marks them read) in the background into pendingCount; a failed request keeps the last count.
     */
    fun refreshAsync() {
        GlobalScope.launch {
            metaRepository.getUnreadCount(2).collect {
                if (it.isSuccess) pendingCountLazy.value.postValue(it.data ?: 0)
            }
        }
    }

    private val remoteConfigLiveDataLazy: Lazy<MutableLiveData<DataResult<UgcGameConfig>>> = lazy {
        MutableLiveData()
    }

    private fun getRemoteConfigLiveData(): MutableLiveData<DataResult<UgcGameConfig>> {
        return remoteConfigLiveDataLazy.value
    }

    private val configLiveDataLazy: Lazy<MutableLiveData<DataResult<UgcGameConfig>>> = lazy {
        MutableLiveData()
    }

    private fun getConfigLiveData(): MutableLiveData<DataResult<UgcGameConfig>> {
        return configLiveDataLazy.value
    }

    val gameConfigResult: LiveData<DataResult<UgcGameConfig>> = getConfigLiveData()

    /**
     * Read from the store on first access only; later store changes are not seen.
     */
    val kvStringLazy: Lazy<String> = lazy {
        metaKV.testConfigStore.getTestViewGameId2().toString()
    }

    val kvLongLazy: Lazy<Long> = lazy {
        metaKV.testConfigStore.getTestPlazaGameId().toLong()
    }

    fun updateConfig(config: DataResult<UgcGameConfig>?) {
        val value = getConfigLiveData().value
        // Compares data only, so a result with equal data is dropped, such as an error with null
        // data while nothing is set yet.
        if (value?.data == config?.data) {
            return
        }
        getConfigLiveData().postValue(config)
    }

    suspend fun fetchGameConfig(): DataResult<UgcGameConfig> {
        val remoteConfigCached = getRemoteConfigLiveData().value

        if (remoteConfigCached?.isSuccess == true) {
            updateConfig(getRemoteConfigLiveData().value)
            return getRemoteConfigLiveData().value ?: DataResult.error(null)
        }

        // single() expects exactly one emission and throws if the flow gives none or more.
        val remoteConfig = metaRepository.getUgcGameConfig().single()
        // Cache results are not kept as the remote config, so the next call still goes to the
        // network.
        if (!remoteConfig.isCache) {
            getRemoteConfigLiveData().postValue(remoteConfig)
        }

        // The post above lands later: the fetched result itself is what the remote config now holds.
        updateConfig(if (remoteConfig.isCache) getRemoteConfigLiveData().value else remoteConfig)
        return remoteConfig
    }

    suspend fun fetchGameInfo(gameId: Long?): MetaAppInfoEntity? {
        gameId ?: return null
        // Looks up by version first; a failed or empty answer falls back to the package lookup
        // with the id as text.
        val gameInfo = metaRepository.getAppInfoByVersion(gameId)
        return if (gameInfo != null && gameInfo.isSuccess && gameInfo.data != null) {
            return gameInfo.data
        } else {
            metaRepository.getAppInfoByPackage(gameId.toString()).data
        }
    }

    suspend fun getPlazaInfo(): MetaAppInfoEntity? {
        return plazaGameInfo ?: run {
            val plazaGameId = getConfigLiveData().value?.data?.plazaGameId
            val plazaGameInfo = fetchGameInfo(plazaGameId)
            plazaGameInfo
        }.also {
            plazaGameInfo = it
        }
    }
}
