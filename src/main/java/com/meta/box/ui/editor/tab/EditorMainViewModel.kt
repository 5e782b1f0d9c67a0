/*
 * Backs an editor tab screen by loading UGC game pages into gamesLiveData, fetching a plaza image
 * URL and mirroring the signed-in account's uuid into accountLivedata. loadData keeps nextPage
 * between calls, and a refresh resets it to page 1. The account observer is registered forever in
 * init and removed in onCleared. initViewModel must run before testLiveData is read, because it is
 * lateinit.
 */
package com.meta.box.ui.editor.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.bridge.MVCore
import app.interactor.AccountInteractor
import app.interactor.EditorInteractor
import app.kv.DataStores
import app.kv.TestConfigStore
import logging.Logger2
import app.data2.PageParams
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.LoadType
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.editor.UgcGameConfig
import com.meta.box.data.model.editor.UgcGameInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.metaverse.MetaVerseViewModel
import com.meta.box.function.metaverse.bean.RoleRefreshMsg
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class EditorMainViewModel(
    private val metaRepository: MetaApiService,
    private val metaKV: DataStores,
    private val accountInteractor: AccountInteractor,
    private val editorInteractor: EditorInteractor,
) : ViewModel() {

    /**
     * Pairs the latest load status with the accumulated list, and load-more calls append to that
     * same list instance.
     */
    private val _gamesLiveData by lazy { MutableLiveData<Pair<PageParams, MutableList<UgcGameInfo.Games>>>() }
    val gamesLiveData: LiveData<Pair<PageParams, MutableList<UgcGameInfo.Games>>> = _gamesLiveData

    private val _plazaImageLiveData by lazy { MutableLiveData<String>() }
    val plazaImageLiveData: LiveData<String> = _plazaImageLiveData

    /**
     * Page for the next request; it advances only on a successful response, so after a failure the
     * next loadData(false) asks for the same page again.
     */
    private var nextPage = 1

    /**
     * Reading this before initViewModel has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var testLiveData : Flow<Pair<DataResult<UgcGameConfig>,Boolean>>
    var lastAccountUuid : String? = null
    /**
     * Seeded with the current uuid at construction, and the also block records that same uuid in
     * lastAccountUuid.
     */
    val accountLivedata : MutableLiveData<String> = MutableLiveData(accountInteractor.userInfo.value?.uuid.also {
        lastAccountUuid = it
    })

    /**
     * Posts only when the uuid differs from the held value, so repeated emissions for the same
     * account (or null followed by null) do not re-notify observers.
     */
    private var accountObserver = Observer<MetaUserInfo?> { info ->
        if (info?.uuid != accountLivedata.value) {
            accountLivedata.postValue(info?.uuid)
        }
    }

    init {
        // observeForever has no lifecycle owner, so it needs the matching removeObserver in
        // onCleared.
        accountInteractor.userInfo.observeForever(accountObserver)
    }

    fun checkUpdateView() {
        val viewModel = metaKV.testConfigStore
        // The flag is cleared before the engine call, so one set flag triggers at most one role
        // refresh.
        if (viewModel.refreshViewDelegate.getValue(viewModel, TestConfigStore.properties[0]) as Boolean) {
            val viewModel = metaKV.testConfigStore
            viewModel.refreshViewDelegate.setValue(
                viewModel, TestConfigStore.properties[0], false
            )
            //通知引擎刷新角色
            if (MVCore.instance.available()) {
                // If MVCore is unavailable the flag has still been cleared, so that refresh
                // request is dropped.
                val s = RoleRefreshMsg().toJson()
                Logger2.AppLog.debug(
                    "checkcheck checkUpdateView：$s",
                )
                MVCore.instance.provider.callUe(s)
            }
        }
    }

    fun initViewModel(mwViewModel: MetaVerseViewModel) {
        testLiveData =
            editorInteractor.gameConfigResult.asFlow().combine(mwViewModel.available.asFlow()) { result, game ->
                Logger2.AppLog.debug(
                    "checkchekccombine $result, $game",
                )
                // combine emits only after both sources have emitted once, then on every later
                // emission from either, and keeps only the second field of the availability pair.
                Pair(result, game.second)
            }
    }

    fun fetchGameConfig() {
        viewModelScope.launch { editorInteractor.fetchGameConfig() }
    }

    fun fetchPlazaImageUrl(isUgc: Boolean) = viewModelScope.launch {
        metaRepository.getTTaiSwitch(isUgc).collect {
            // Only successful non-null values are posted; a failure leaves the previous URL in
            // place.
            if (it.isSuccess && it.data?.value != null) {
                _plazaImageLiveData.postValue(it.data?.value)
            }
        }
    }

    suspend fun getPlazaInfo(): MetaAppInfoEntity? {
        return editorInteractor.getPlazaInfo()
    }

    fun loadData(isRefresh: Boolean) {
        // Reset before launching so the request below asks for page 1.
        if (isRefresh) nextPage = 1
        viewModelScope.launch {
            metaRepository.getUgcGameInfo(nextPage).collect {
                val pageParams = PageParams()

                // A refresh starts an empty list; load-more continues the existing list, or a new
                // one if nothing is loaded yet.
                val list = if (isRefresh) mutableListOf() else _gamesLiveData.value?.second
                    ?: mutableListOf()
                if (it.isSuccess && it.data != null) {
                    it.data?.let { data ->
                        pageParams.loadType = when {
                            isRefresh && data.end -> LoadType.RefreshEnd
                            data.end -> LoadType.End
                            isRefresh -> LoadType.Refresh
                            else -> LoadType.LoadMore
                        }
                        data.games?.let { list.addAll(it) }
                        nextPage++
                    }
                } else {
                    // On failure the message travels in keyword and the list is re-emitted
                    // unchanged.
                    pageParams.loadType = LoadType.Fail
                    pageParams.keyword = it.message
                }
                _gamesLiveData.value = pageParams to list
            }
        }
    }

    public override fun onCleared() {
        // Detaching here stops userInfo from holding this ViewModel after it is cleared.
        accountInteractor.userInfo.removeObserver(accountObserver)
        super.onCleared()
    }
}
