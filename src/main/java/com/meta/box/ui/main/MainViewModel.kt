package com.meta.box.ui.main

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.ArchiveInteractor
import app.interactor.EditorInteractor
import app.interactor.FriendInteractor
import app.interactor.GameCircleInteractor
import app.interactor.ImInteractor
import app.kv.DataStores
import app.mainscene.MainBottomNavigationItem
import com.meta.box.BuildConfig
import com.meta.box.data.model.DeviceInfo
import com.meta.box.data.repository.MetaRepository
import com.meta.box.data.repository.reportActivityInfoContinuation
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.function.pandora.PandoraToggleImpl
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the main screen shared by MainActivity and MainFragment: the bottom tabs and the one
 * selected, the "back to the app that opened us" button, and the badge counts of the friend tab.
 */
class MainViewModel(
    private val imInteractor: ImInteractor,
    private val gameCircleInteractor: GameCircleInteractor,
    private val editorInteractor: EditorInteractor,
    private val accountInteractor: AccountInteractor,
    private val friendInteractor: FriendInteractor,
    private val archiveInteractor: ArchiveInteractor,
    private val metaKV: DataStores,
    private val metaApi: MetaApiService,
) : ViewModel() {

    private val _mainItems = MutableLiveData(loadMainItems(youthsLimit = metaKV.getYouthsLimitStore().isYouthsLimit()))

    /** The tabs in the order of the remote tab list (item ids, comma separated). */
    val mainItems: LiveData<ArrayList<MainBottomNavigationItem>> = _mainItems

    private val _selectedItem = MutableLiveData<MainBottomNavigationItem>()
    val selectedItem: LiveData<MainBottomNavigationItem> = _selectedItem

    private val _backButtonText = MutableLiveData<String?>()

    /** Text of the back button; null hides it. */
    val backButtonText: LiveData<String?> = _backButtonText

    /** Unread chat messages plus unread friend requests: the friend tab's badge. */
    val friendUnreadCount: LiveData<Int> = MediatorLiveData<Int>().apply {
        val update = {
            value = (imInteractor.unReadCountData.value ?: 0) +
                    (friendInteractor.unreadRequestsCountLiveData.value ?: 0)
        }
        addSource(imInteractor.unReadCountData) { update() }
        addSource(friendInteractor.unreadRequestsCountLiveData) { update() }
    }

    /**
     * Selects the tab with [itemId]; an id that is not among the tabs selects the first tab.
     * Selecting the tab already selected changes nothing.
     */
    fun setSelectedItem(itemId: Int) {
        val items = _mainItems.value ?: return
        val item = items.firstOrNull { it.itemId == itemId } ?: items.firstOrNull() ?: return
        if (_selectedItem.value != item) {
            _selectedItem.value = item
        }
    }

    /** Youth mode on puts the youth home in the home tab's place; off gives the home back. */
    fun setYouthsLimit(on: Boolean) {
        val items = loadMainItems(youthsLimit = on)
        if (items != _mainItems.value) _mainItems.value = items
    }

    fun showBackButton(text: String) {
        _backButtonText.value = text
    }

    fun hideBackButton() {
        _backButtonText.value = null
    }

    /** Reports this device to the server once per process. */
    fun postDeviceInfo() {
        if (deviceInfoPosted) return
        deviceInfoPosted = true
        viewModelScope.launch {
            runCatching {
                metaApi.reportDevice(deviceInfo()).collect { Timber.d("reportDevice %s", it) }
            }.onFailure { Timber.e(it) }
        }
    }

    /** Reports the invite code found on the clipboard (empty if none) with the web user agent. */
    fun reportActivityInfo(code: String, ua: String) {
        val repository = metaApi as? MetaRepository ?: return
        viewModelScope.launch {
            runCatching { reportActivityInfoContinuation(repository, mapOf("code" to code, "ua" to ua)) }
                .onFailure { Timber.e(it) }
        }
    }

    private fun deviceInfo(): DeviceInfo {
        val ids = metaKV.getDeviceIdStore()
        return DeviceInfo(
            androidId = "",
            appversioncode = BuildConfig.META_VERSION_CODE.toString(),
            appversionname = BuildConfig.META_VERSION_NAME,
            buildtime = "",
            channelid = "",
            devicebrand = Build.BRAND.orEmpty(),
            devicemanufacturer = Build.MANUFACTURER.orEmpty(),
            devicemodel = Build.MODEL.orEmpty(),
            devicename = Build.DEVICE.orEmpty(),
            imei = "",
            installationid = "",
            onlyid = "",
            packagename = BuildConfig.APPLICATION_ID,
            smid = ids.smId.orEmpty(),
            oaid = ids.oaid.orEmpty(),
            systemversion = Build.VERSION.RELEASE.orEmpty(),
            uuid = accountInteractor.userInfo.value?.uuid.orEmpty(),
            wifi = "",
        )
    }

    companion object {
        private var deviceInfoPosted = false

        /**
         * The tabs named by the remote tab list; unknown ids and repeats are skipped, and a list
         * naming no known tab falls back to the built-in default list; in youth mode the youth
         * home stands in the home's place.
         */
        fun loadMainItems(toggle: String = PandoraToggle.INSTANCE.getBottomTabToggle(), youthsLimit: Boolean = false): ArrayList<MainBottomNavigationItem> {
            fun parse(text: String) = text.split(',')
                .mapNotNull { it.trim().toIntOrNull() }
                .mapNotNull { MainBottomNavigationItem.itemsById.get(it) }
                .distinct()
            val items = parse(toggle).ifEmpty { parse(PandoraToggleImpl.PARTY_BOTTOM_TAB_TOGGLE_DEFAULT) }
            return ArrayList(if (youthsLimit) items.map { if (it == MainBottomNavigationItem.HOME) MainBottomNavigationItem.YOUTHS else it } else items)
        }
    }
}
