/*
 * Backs the parental-control screens by holding option lists, server query results and the outcome
 * of password, open, close and update requests in LiveData that the UI observes. Requests to
 * MetaApiService run in viewModelScope, and each result is reduced to a success flag plus the
 * server message. While the toggle is on and observeForever has been called, each change of
 * signed-in user triggers a parental-mode query. That query writes the parental-model prefs and
 * publishes the profile through checkLiveData. showParentalModelDialog reads that published
 * profile, so it only acts after such a query has finished.
 */
package com.meta.box.ui.parental

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.AccountInteractor
import app.kv.DataStores
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.parental.GameManageItem
import com.meta.box.data.model.parental.ParentModelParams
import com.meta.box.data.model.parental.ParentalModelQueryEntity
import com.meta.box.data.model.parental.ParentalModelUserProfile
import com.meta.box.function.pandora.PandoraToggle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class ParentalViewModel(
    private val metaRepository: MetaApiService,
    private val accountInteractor: AccountInteractor,
    private val mmkv: DataStores,
) : ViewModel() {

    companion object {
        private const val TAG = "ParentalModel-ViewModel"
    }

    /**
     * uuid of the account last handled by accountChange; a different uuid clears the query flag so
     * the new account gets its own query.
     */
    private var lastUUID: String? = null
    /**
     * Login dialog currently shown, kept so a newer dialog can dismiss it; cleared when it is
     * destroyed.
     */
    private var mDialog: ParentalModelLoginDialog? = null

    private val _chargeItems = MutableLiveData<List<GameManageItem>?>()
    val chargeItems: LiveData<List<GameManageItem>?> = _chargeItems
    private val _timeItems = MutableLiveData<List<GameManageItem>?>()
    val timeItems: LiveData<List<GameManageItem>?> = _timeItems
    private val _gameLimitLiveData = MutableLiveData<ParentModelParams?>()
    val gameLimitLiveData: LiveData<ParentModelParams?> = _gameLimitLiveData
    private val _checkPasswordLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val checkPasswordLiveData: LiveData<Pair<Boolean, String?>> = _checkPasswordLiveData
    private val _updateLiveData = MutableLiveData<Boolean>()
    val updateLiveData: LiveData<Boolean> = _updateLiveData
    private val _openLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val openLiveData: LiveData<Pair<Boolean, String?>> = _openLiveData
    private val _closeLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val closeLiveData: LiveData<Pair<Boolean, String?>> = _closeLiveData
    private val _checkLiveData = MutableLiveData<ParentalModelUserProfile?>()
    val checkLiveData: LiveData<ParentalModelUserProfile?> = _checkLiveData
    /**
     * Becomes true once a query for the current account succeeds, so re-emissions of the same user
     * do not query again.
     */
    private var isRequestedCheckParentalModel = AtomicBoolean(false)

    /**
     * Read once and then cached, so observeForever and removeObserver always see the same value
     * and stay paired.
     */
    val toggle: Boolean by lazy { PandoraToggle.parentalModel }

    //region 是否登录变化,监听登陆账号是否发生变化，若发生变化需要实时更新kv,并且通知界面
    private fun accountChange(account: MetaUserInfo) {
        // Returns before touching lastUUID or the flag when the cached user info is empty.
        if (mmkv.getAccountCache().getUserInfo()?.isEmpty() == true) return
        if (account.uuid != lastUUID) isRequestedCheckParentalModel.set(false)
        lastUUID = account.uuid
        if (isRequestedCheckParentalModel.get()) return
        viewModelScope.launch {
            val result = metaRepository.getParentalModel()
            // Only success sets the flag, so after a failed query the next emission of the same
            // account retries. A failed result gives a null profile, so the pref is written false
            // and null is posted.
            if (result.isSuccess)isRequestedCheckParentalModel.set(true)
            val userProfile = (result.data as ParentalModelQueryEntity?)?.userProfile
            if (userProfile != null){
                val parentModelKV = mmkv.getParentalModelPrefs()
                parentModelKV.mmkv.putBoolean(parentModelKV.parentalModelKey, true)
            } else {
                val parentModelKV = mmkv.getParentalModelPrefs()
                parentModelKV.mmkv.putBoolean(parentModelKV.parentalModelKey, false)
            }
            timber.log.Timber.tag(TAG).d("accountChange userProfile $userProfile")
            // A null profile here makes showParentalModelDialog report false.
            _checkLiveData.postValue(userProfile)
        }
    }

    fun observeForever() {
        if (!toggle) return
        timber.log.Timber.tag(TAG).d("observeForever")
        // This registration is not tied to any lifecycle, so the listener stays attached until
        // removeObserver is called with the same listener.
        accountInteractor.userInfo.observeForever(accountChangeListener)
    }

    fun removeObserver() {
        if (!toggle) return
        timber.log.Timber.tag(TAG).d("removeObserver")
        accountInteractor.userInfo.removeObserver(accountChangeListener)
    }

    private val accountChangeListener = Observer<MetaUserInfo?> {
        // Null user info is ignored rather than passed to accountChange.
        accountChange(it ?: return@Observer)
    }
    //endregion

    fun loadChargeItems() {
        val items = ArrayList<GameManageItem>()
        // payLimit is 100 times the amount in the label, e.g. 1000 for the 10-yuan item and 5000
        // for the 50-yuan one; 0 means no charging and -1 no limit.
        items.add(GameManageItem("不可充值", payLimit = 0))
        items.add(GameManageItem("单日充值不超过10元", payLimit = 1000))
        items.add(GameManageItem("单日充值不超过50元", payLimit = 5000))
        items.add(GameManageItem("不限制金额", payLimit = -1))
        this._chargeItems.value = items
    }

    fun loadTimeItems() {
        val items = ArrayList<GameManageItem>()
        // playTimeLimit is in seconds: 30 * 60 = 1800 for half an hour, 3600 for one hour, -1 for
        // no limit.
        items.add(GameManageItem("每日可玩30分钟", playTimeLimit = 30 * 60))
        items.add(GameManageItem("每日可玩1小时", playTimeLimit = 60 * 60))
        items.add(GameManageItem("不限时长", playTimeLimit = -1))
        this._timeItems.value = items
    }

    fun checkParentalModelPswd(password: String) = viewModelScope.launch {
        val params = ParentModelParams(password = password)
        // Every value the flow emits goes through CheckPasswordCollector, so the last emission
        // decides checkPasswordLiveData.
        metaRepository.verifyParentModel(params).collect(CheckPasswordCollector(this@ParentalViewModel))
    }

    fun updateParentalModel(params: ParentModelParams) = viewModelScope.launch {
        val updateData = metaRepository.updateParentalModel(params)
        // Success needs both a successful request and data exactly true; a false or null body is
        // reported as false.
        if (updateData.isSuccess && updateData.data == true) {
            timber.log.Timber.Forest.d("MANAGE_TEST 更新成功")
            _updateLiveData.value = true
        } else {
            timber.log.Timber.Forest.d("MANAGE_TEST 更新失败")
            _updateLiveData.value = false
        }
    }

    fun openParentalModel(password: String) = viewModelScope.launch {
        val params = ParentModelParams(password = password)
        val openData = metaRepository.setParentalModel(params)
        if (openData.isSuccess && openData.data == true) {
            timber.log.Timber.Forest.d("MANAGE_TEST 开启成功")
            // The pair carries an empty message on success and the server message, possibly null,
            // on failure.
            _openLiveData.value = Pair(true, "")
        } else {
            timber.log.Timber.Forest.d("MANAGE_TEST 开启失败 ${openData.message}")
            _openLiveData.value = Pair(false, openData.message)
        }
    }

    fun closeParentalModel(password: String) = viewModelScope.launch {
        val params = ParentModelParams(password = password)
        // Closing is sent through switchParentalMode; the result is reported the same way as
        // opening.
        val closeData = metaRepository.switchParentalMode(params)
        if (closeData.isSuccess && closeData.data == true) {
            timber.log.Timber.Forest.d("MANAGE_TEST 关闭成功")
            _closeLiveData.value = Pair(true, "")
        } else {
            timber.log.Timber.Forest.d("MANAGE_TEST 关闭失败 ${closeData.message}")
            _closeLiveData.value = Pair(false, closeData.message)
        }
    }

    fun selectChargeItem(item: GameManageItem) {
        this.chargeItems.value?.forEach {
            // Items are matched by payLimit, not by identity, so a passed item with an equal limit
            // selects the list entry and any entries sharing that limit are all checked.
            it.isChecked = it.payLimit == item.payLimit
        }
        // The items were changed in place, so the same list is set again to make observers fire.
        _chargeItems.value = chargeItems.value
    }

    fun selectTimeItem(item: GameManageItem) {
        this.timeItems.value?.forEach {
            it.isChecked = it.playTimeLimit == item.playTimeLimit
        }
        // Same in-place update and re-set as selectChargeItem, matched on playTimeLimit.
        _timeItems.value = timeItems.value
    }

    fun queryParentalModel() = viewModelScope.launch {
        val todayParentalMode = metaRepository.getParentalModel()
        // Only the two limits are copied into the published params; a failed request or null data
        // publishes null instead.
        if (todayParentalMode.isSuccess && todayParentalMode.data != null) {
            _gameLimitLiveData.value = ParentModelParams(
                payLimit = todayParentalMode.data!!.payLimit,
                playTimeLimit = todayParentalMode.data!!.playTimeLimit
            )
            timber.log.Timber.Forest.d("MANAGE_TEST 查询成功 ${todayParentalMode.message}")
        } else {
            _gameLimitLiveData.value = null
            timber.log.Timber.Forest.d("MANAGE_TEST 查询失败 ${todayParentalMode.message}")
        }
    }


    /**
     * Holds the view model so it can write the private LiveData; emit runs once for each value of
     * the verify flow.
     */
    private class CheckPasswordCollector(private val model: ParentalViewModel) : FlowCollector<DataResult<Boolean>> {

        override suspend fun emit(it: DataResult<Boolean>) {
            val _it = it
            if (_it.isSuccess && _it.data == true) {
                model._checkPasswordLiveData.value = Pair(true, "")
                timber.log.Timber.Forest.d("MANAGE_TEST 校验成功 ${_it.message}")
            } else {
                model._checkPasswordLiveData.value = Pair(false, _it.message)
                timber.log.Timber.Forest.d("MANAGE_TEST 校验失败 ${_it.message}")
            }
        }
    }

    fun showParentalModelDialog(fragment: Fragment, callback: (isShow: Boolean) -> Unit) {
        val loginData = checkLiveData.value
        // The dialog is shown only when a published profile exists and its uuid differs from the
        // current user's; otherwise the callback gets false.
        if (loginData != null && loginData.uuid != accountInteractor.userInfo.value?.uuid) {
            timber.log.Timber.tag(TAG).d("showParentalModelDialog")
            // Dismisses any earlier dialog so at most one is tracked at a time.
            mDialog?.dismissAllowingStateLoss()
            val loginDialog = ParentalModelLoginDialog()
            loginDialog.arguments = ParentalModelLoginDialogArgs(loginData).toBundle()
            loginDialog.show(fragment.childFragmentManager, "ParentalModelLoginDialog")
            callback(true)
            mDialog = loginDialog
            // The identity check keeps the destruction of an older dialog from clearing the
            // reference to a newer one.
            loginDialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY && mDialog === loginDialog) mDialog = null
            })
        } else {
            callback(false)
        }
    }
}
