/*
 * Exposes engine download, availability, game-start and update events to UI observers, and fetches
 * a list of versions over the network. Each mutable holder is paired with a read-only LiveData
 * view that the getters below return. On construction the instance adds a callback built from
 * itself to the shared MetaVerseState.engineListeners collection, and onCleared removes it, both
 * while locking that collection.
 */
package com.meta.box.function.metaverse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api2.MetaApi
import app.bridge.MVCore
import app.kv.DataStores
import app.metaverse.MetaVerseState
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.util.concurrent.atomic.AtomicBoolean

class MetaVerseViewModel : ViewModel() {

    /**
     * Public, unlike the launch-result and versions holders, so code holding this instance, such
     * as the callback given `this`, can post to it.
     */
    val _downloadProgress: MutableLiveData<Pair<MetaAppInfoEntity, Float>> by lazy {
        MutableLiveData()
    }
    private val downloadProgressData: LiveData<Pair<MetaAppInfoEntity, Float>> = _downloadProgress
    val _available: MutableLiveData<Pair<MetaAppInfoEntity?, Boolean>> by lazy {
        MutableLiveData()
    }
    private val availableData: LiveData<Pair<MetaAppInfoEntity?, Boolean>> = _available
    val _startGame: MutableLiveData<Pair<Boolean, String>> by lazy {
        MutableLiveData()
    }
    private val startGameData: LiveData<Pair<Boolean, String>> = _startGame
    val _startGameView: MutableLiveData<Pair<Boolean, String>> by lazy {
        MutableLiveData()
    }
    private val startGameViewData: LiveData<Pair<Boolean, String>> = _startGameView
    val _updateProgress: MutableLiveData<Float> by lazy { MutableLiveData() }
    private val updateProgressData: LiveData<Float> = _updateProgress
    val _updateResult: MutableLiveData<Pair<Boolean, String>> by lazy { MutableLiveData() }
    private val updateResultData: LiveData<Pair<Boolean, String>> = _updateResult
    private val _launchGameResult: MutableLiveData<Pair<Boolean, String>> by lazy {
        MutableLiveData()
    }
    private val launchGameResultData: LiveData<Pair<Boolean, String>> = _launchGameResult
    private val _allVersions: MutableLiveData<List<String>?> by lazy {
        MutableLiveData()
    }
    private val allVersionsData: LiveData<List<String>?> = _allVersions

    /**
     * Set by download and exposed as a plain field to Java callers.
     */
    @JvmField
    var currentGameInfo: MetaAppInfoEntity? = null
    /**
     * Becomes true on download and is never reset here; isDownloading reads it.
     */
    @JvmField
    val clickDownload = AtomicBoolean(false)

    @JvmField
    val downloadOnceCall = AtomicBoolean(false)

    /**
     * Lazy, but the init block reads it at once, so the callback is created during construction.
     */
    private val listener by lazy { MetaVerseGameCallback(this) }
    /**
     * Resolved from the global Koin context on first use, so Koin must be started before
     * getAllVersion runs.
     */
    private val metaApi: MetaApi by lazy { GlobalContext.get().get<MetaApi>() }
    private val metaKv: DataStores by lazy { GlobalContext.get().get<DataStores>() }

    init {
        // The collection is shared across instances, so adding and removing happen under the same
        // lock.
        synchronized(MetaVerseState.engineListeners) {
            MetaVerseState.engineListeners.add(listener)
        }
    }

    val allVersions get() = allVersionsData
    val available get() = availableData
    val downloadProgress get() = downloadProgressData
    val launchGameResult get() = launchGameResultData
    val startGame get() = startGameData
    val startGameView get() = startGameViewData
    val updateProgress get() = updateProgressData
    val updateResult get() = updateResultData
    val isDownloading get() = clickDownload.get()

    override fun onCleared() {
        super.onCleared()
        synchronized(MetaVerseState.engineListeners) {
            MetaVerseState.engineListeners.remove(listener)
        }
    }

    fun download(currentGameInfo: MetaAppInfoEntity?) {
        this.currentGameInfo = currentGameInfo
        clickDownload.set(true)
        MVCore.run {
            // Only initState values 0 and 3 request a snapshot update, with false; any other value
            // skips it.
            when (initState) {
                0, 3 -> MetaVerseState.INSTANCE.updateSnapshot(false)
            }
            if (available()) {
                // A missing value counts as false, so true is posted only when observers have not
                // already seen it.
                if (!(_available.value?.second ?: false))
                    _available.postValue(currentGameInfo to true)
            }
        }
    }

    fun getAllVersion() = viewModelScope.launch {
        // Falls back to an empty list when the request fails
        val data = runCatching {
            // Uses the stored base URL, or the built-in default when the stored one is empty, then
            // appends the versions path.
            val url = metaKv.gameListStore.getMetaVerseApiUrl().ifEmpty { "https://api.meta-verse.co" } + "/resource/Android/Versions"
            metaApi.getMetaVerseVersions(url).versions
        }.getOrDefault(emptyList())
        // postValue is used because this may run off the main thread.
        _allVersions.postValue(data)
    }
}
