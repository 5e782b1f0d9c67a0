/*
 * Drives the account password screens: each public action launches a coroutine in viewModelScope,
 * collects a flow from MetaApiService or AccountInteractor, and turns every emission into a value
 * on one of the LiveData fields the UI observes. Verification-code, phone-binding and password
 * flows each have their own LiveData, so observers of one action never see results from another.
 * Local checks on account length and password emptiness run before any request is sent.
 */
package com.meta.box.ui.pswd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MetaNumberBindPhoneResult
import app.interactor.AccountInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.data2.FailedState
import app.data2.StateType
import timber.log.Timber

class AccountPasswordViewModel(
    private val metaRepository: MetaApiService,
    private val accountInteractor: AccountInteractor
) : ViewModel() {
    /**
     * Pairs a success flag with a message; on success the message is an empty string.
     */
    private val _accountPswdSetLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val accountPswdSetLiveData: LiveData<Pair<Boolean, String?>> get() = _accountPswdSetLiveData

    private val _accountPswdChangeLiveData = MutableLiveData<Pair<Boolean, String?>>()
    val accountPswdChangeLiveData: LiveData<Pair<Boolean, String?>> get() = _accountPswdChangeLiveData

    /**
     * True only when the response succeeded and its data is exactly true, so null data counts as
     * failure.
     */
    private val _fetchCodeResultLiveData = MutableLiveData<Boolean>()
    val fetchCodeResultLiveData: LiveData<Boolean> = _fetchCodeResultLiveData

    private val _verifySmsCodeResultLiveData = MutableLiveData<Pair<Boolean, String>>()
    val verifySmsCodeResultLiveData: LiveData<Pair<Boolean, String>> =
        _verifySmsCodeResultLiveData

    private val _checkMetaNumberBindPhoneLiveData = MutableLiveData<DataResult<MetaNumberBindPhoneResult>>()
    val checkMetaNumberBindPhoneLiveData: LiveData<DataResult<MetaNumberBindPhoneResult>> =
        _checkMetaNumberBindPhoneLiveData

    /**
     * Read afresh on each access from the interactor, and null when no user info is held.
     */
    val userInfo get() = accountInteractor.userInfo.value

    override fun onCleared() {
        super.onCleared()
    }

    fun accountPasswordFindPhoneCode(phoneNumber: String) = viewModelScope.launch {
        metaRepository.checkUserName(phoneNumber).collect {
            _fetchCodeResultLiveData.value = it.isSuccess && it.data == true
        }
    }

    fun accountPasswordFindPhoneCodeVerify(phoneNumber: String, code: String) = viewModelScope.launch {
        metaRepository.bindAccount(phoneNumber, code).collect {
            _verifySmsCodeResultLiveData.value = (it.isSuccess && it.data == true) to it.message.orEmpty()
        }
    }

    fun checkMetaNumberBindPhone(metaNumber: String) = viewModelScope.launch {
        metaRepository.getBindPhoneResult(metaNumber).collect {
            _checkMetaNumberBindPhoneLiveData.value = it
        }
    }

    /**
     * Accepts only non-null text of 1 to 20 characters: "" fails, a 20-character id passes, a
     * 21-character id fails.
     */
    fun isAccountNumberEnable(metaNumber: String?): Boolean {
        if (metaNumber == null) return false
        val len = metaNumber.length
        return len in (1..20)
    }

    fun isAccountPasswordEnable(metaPwd: String?): Boolean {
        return !metaPwd.isNullOrEmpty()
    }

    /**
     * A null or out-of-range account ends the coroutine without posting anything, so observers get
     * no result for that call.
     */
    fun passwordSet(metaNumberOrPhone: String?, password: String): Job = viewModelScope.launch {
        if (metaNumberOrPhone == null) return@launch
        if (!isAccountNumberEnable(metaNumberOrPhone)) return@launch
        accountInteractor.accountPasswordSet(
            metaNumberOrPhone,
            password
        ).collect { item ->
            when {
                StateType.SuccessLogin.matches(item) -> {
                    _accountPswdSetLiveData.postValue(true to "")
                }

                StateType.Failed.matches(item) -> {
                    val message = (item as FailedState).message
                    // A failure with a blank message posts nothing, and emissions that are neither
                    // login success nor failure are ignored.
                    if (!message.isBlank()) {
                        _accountPswdSetLiveData.postValue(false to message)
                    }
                }

                else -> {}
            }
        }
    }

    fun passwordChange(oldPassword: String, newPassword: String): Job = viewModelScope.launch {
        // This length check on the stored metaNumber is what guards the non-null assertion below.
        if (!isAccountNumberEnable(accountInteractor.userInfo.value?.metaNumber)) return@launch
        val metaNumber = accountInteractor.userInfo.value?.metaNumber
        accountInteractor.accountPasswordChange(
            metaNumber!!,
            oldPassword,
            newPassword
        ).collect {
            Timber.d("Account-passwordChange $it")
            if (it.isSuccess && it.data == true) {
                _accountPswdChangeLiveData.postValue(true to "")
            } else {
                // On failure the flag is the response data, or false when it is null, and the
                // message falls back to a fixed text when the response gives none.
                _accountPswdChangeLiveData.postValue((it.data ?: false) to (it.message ?: "密码修改失败"))
            }
        }
    }

}
