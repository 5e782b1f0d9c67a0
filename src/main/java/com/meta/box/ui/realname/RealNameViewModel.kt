/*
 * Drives an identity-verification screen: it checks a name and card number, submits them, then
 * loads the resulting verification info, posting each outcome to LiveData for observers.
 * startRealName runs validation, an optional pre-check, the submission and the detail fetch in
 * strict sequence within one coroutine. Other methods separately load stored verification details,
 * collect a config flow, and relay a check flow to a caller-supplied callback.
 */
package com.meta.box.ui.realname

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.H5PageConfigManager
import app.dalraria.LockController
import com.meta.box.BuildConfig
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.H5PageConfigItem
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.data.model.realname.RealNameConfig
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber

class RealNameViewModel(
    private val repository: MetaApiService,
    private val accountInteractor: AccountInteractor,
    private val h5PageConfigInteractor: H5PageConfigManager
) : ViewModel() {

    private val _realNameLiveData = SingleLiveData<DataResult<RealNameAutoInfo>>()
    private val _realNameCheckLiveData = SingleLiveData<String>()
    private val _realNameDetailLiveData = MutableLiveData<RealNameAutoInfo>()
    private val _realNameYouthContent = MutableLiveData<RealNameConfig>()

    val realNameLiveData: SingleLiveData<DataResult<RealNameAutoInfo>>
        get() = _realNameLiveData

    val realNameCheckLiveData: SingleLiveData<String>
        get() = _realNameCheckLiveData

    val realNameDetailLiveData: MutableLiveData<RealNameAutoInfo>
        get() = _realNameDetailLiveData

    val realNameConfig: MutableLiveData<RealNameConfig>
        get() = _realNameYouthContent

    fun getH5ConfigItem(id: Long): H5PageConfigItem =
        h5PageConfigInteractor.getPageConfig(id)

    /**
     * Fixed fallback config. In Kotlin, the escaped sequence in the second text yields a literal
     * backslash followed by n, not a line break.
     */
    val defaultYouthConfig = RealNameConfig(
        "周五、周六、周日和法定节假日每日20时至21时向未成年人提供1小时游戏服务",
        "8-15  周岁单次充值限额 50 元，每月限额 200 元\\n16-17 周岁单次充值限额 100 元，每月限额 400 元",
        true
    )

    /**
     * Yields false when no user info has been loaded yet.
     */
    fun isBindPhone(): Boolean =
        accountInteractor.userInfo.value?.let {
        it.bindPhone
    } ?: false

    fun isRealName(): Boolean =
        accountInteractor.isIdCardBound()

    /**
     * The package name defaults to the application id and is sent with the submitted form.
     */
    fun startRealName(
        extraStringPkgName: String = BuildConfig.APPLICATION_ID,
        name: String?,
        cardNo: String?,
    ) = viewModelScope.launch {

        // A null or empty name posts an error with code 5 and returns before any network call; an
        // empty card number is handled the same way below.
        if (name.isNullOrEmpty()) {
            _realNameLiveData.postValue(DataResult.error("name is null or blank", code = 5))
            return@launch
        }

        if (cardNo.isNullOrEmpty()) {
            _realNameLiveData.postValue(DataResult.error("cardNo is null or blank", code = 5))
            return@launch
        }

        // The pre-check runs only when this lock key reports locked; otherwise submission goes
        // ahead directly.
        if (LockController.isLock("key_lock_real_name_check")) {
            val checkRs = repository.checkRealName(
                name,
                cardNo
            )
            // a non-empty use count limit is shown as a tip and stops the submission
            val warmTip = checkRs.data?.useCountLimit
            // Only a successful check carrying a non-empty tip halts submission. A failed check,
            // or one without a tip, falls through to the submit step.
            if (checkRs.isSuccess && warmTip != null && warmTip.isNotEmpty()) {
                _realNameCheckLiveData.postValue(warmTip)
                return@launch
            }
        }

        // Because the lazy job starts only when awaited, this behaves like a plain sequential
        // call.
        val save = async(start = CoroutineStart.LAZY) {
            repository.submitAppealForm(name, cardNo, extraStringPkgName, "")
        }.await()
        Timber.tag(TAG).d("save result: ${save.code}, ${save.message}")
        // If submission fails, its message and code are posted and no detail is fetched. If it
        // succeeds, the detail result is posted unchanged, whether or not it succeeded.
        val result = if (!save.isSuccess) {
            DataResult.error(save.message, code = save.code)
        } else {
            val detail = async(start = CoroutineStart.LAZY) { repository.getRealNameAutoInfo() }.await()
            Timber.tag(TAG).d("detail result: ${detail.code}, ${detail.message}")
            detail
        }

        _realNameLiveData.postValue(result)
    }

    /**
     * Skips the request entirely when no ID card is bound. A failed request, or one with null
     * data, posts nothing, so observers keep any earlier value.
     */
    fun getRealNameDetail() = viewModelScope.launch {
        if (!isRealName()) {
            return@launch
        }
        val detail = repository.getRealNameAutoInfo()
        val data = detail.data
        if (detail.isSuccess && data != null) {
            _realNameDetailLiveData.postValue(data)
        }
    }

    fun getRealNameConfig() = viewModelScope.launch {
        // Every successful emission with non-null data replaces the current config; failed
        // emissions are ignored.
        repository.getRealNameConfig().collect {
            val result = it.data
            if (it.isSuccess && result != null) {
                _realNameYouthContent.postValue(result)
            }
        }
    }

    // check name and card no avalid or not
    fun rechargeCheckRealName(
        name: String,
        number: String,
        callback: (result: DataResult<Boolean>) -> Unit
    ) = viewModelScope.launch {
        // Every emission, including failures, goes to the callback. The callback runs inside the
        // viewModelScope coroutine.
        repository.isNicknameAvailable(name, number).collect {
            callback.invoke(it)
        }
    }

    companion object {
        private const val TAG = "Kovu_RealNameViewModel"
    }

}
