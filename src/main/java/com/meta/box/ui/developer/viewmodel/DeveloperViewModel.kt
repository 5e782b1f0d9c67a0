/*
 * Backs the developer screen. It unlocks developer mode when a fixed code is entered, reports the
 * stored toggle, and supplies the list of developer actions, each pairing a label with a resource
 * id. The toggle is a boolean in the developer store of DataStores that defaults to false, and it
 * reaches observers through developerToggleLivedata.
 */
package com.meta.box.ui.developer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.party.R
import app.devtools.DevAction
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.kv.DataStores
import org.koin.core.context.GlobalContext

class DeveloperViewModel : ViewModel() {

    /**
     * Resolved from the Koin global context on first use, so Koin must be started before any
     * toggle method runs.
     */
    private val mmkv by lazy { GlobalContext.get().get<DataStores>() }
    private val actionList = mutableListOf<DevAction>()
    private val _developerToggleLivedata = MutableLiveData<Boolean>()
    val developerToggleLivedata: LiveData<Boolean> = _developerToggleLivedata

    private val _developerListLivedata = MutableLiveData<List<DevAction>>()
    val developerListLivedata: LiveData<List<DevAction>> = _developerListLivedata

    private fun isOpenDeveloper(): Boolean {
        return mmkv.getDeveloperStore().mmkv.getBoolean("meta_app_developer_toggle", false)
    }

    fun checkDeveloperOpen(input: String) {
        // Only an exact match unlocks, and any other input posts nothing. On a match, after a 500
        // ms delay, the toggle is stored as true and then true is posted.
        if (input == "869233") {
            viewModelScope.launch {
                delay(500L)
                mmkv.getDeveloperStore().mmkv.putBoolean("meta_app_developer_toggle", true)
                _developerToggleLivedata.postValue(true)
            }
        }
    }

    fun getToggleStatus() {
        _developerToggleLivedata.postValue(isOpenDeveloper())
    }

    /**
     * The list is cleared before the entries are added, so each call holds the seven actions once. The same
     * list instance is posted every time.
     */
    fun requestListData() {
        actionList.clear()
        actionList.add(DevAction("BuildConfig配置", R.id.devBuildConfigFragment))
        actionList.add(DevAction("本地开关配置", R.id.devPandoraToggleFragment))
        actionList.add(DevAction("环境配置", R.id.devEnvFragment))
        actionList.add(DevAction("Demo Fragment", R.id.devDemoFragment))
        actionList.add(DevAction("MetaVerse", R.id.devMetaVerse))
        actionList.add(DevAction("打开埋点显示", R.id.devShowEvent))
        actionList.add(DevAction("审核游戏", R.id.devReviewGame))
        _developerListLivedata.postValue(actionList)
    }
}
