/*
 * Drives a logoff flow tied to the phone number bound to the current account, which is read from
 * the account interactor's user info. It calls the API service to check user status, check a
 * captcha code, and apply or cancel logoff, and asks the logoff interactor for the status. Each
 * launched call posts its Boolean or Long result to its own LiveData. Cancellation reports through
 * a callback the caller passes in.
 */
package com.meta.box.ui.logoff

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import app.interactor.AccountInteractor
import app.interactor.BooleanResultCollector
import app.interactor.LogoffInteractor
import kotlinx.coroutines.launch

class LogoffViewModel(
    private val metaRepository: MetaApiService,
    private val accountInteractor: AccountInteractor,
    private val logoffInteractor: LogoffInteractor
) : ViewModel() {

    private val _fetchCodeResultLiveData = MutableLiveData<Boolean>()
    val fetchCodeResultLiveData: LiveData<Boolean> = _fetchCodeResultLiveData

    private val _verifySmsCodeResultLiveData = MutableLiveData<Boolean>()
    val verifySmsCodeResultLiveData: LiveData<Boolean> = _verifySmsCodeResultLiveData

    private val _logoffResultLiveData = MutableLiveData<Boolean>()
    val logoffResultLiveData: LiveData<Boolean> = _logoffResultLiveData

    fun getBindPhoneNumber(): String? {
        return accountInteractor.userInfo.value?.phoneNumber
    }

    /**
     * Without a bound number, no request is made and false is posted. Otherwise each emitted
     * result posts true only when it succeeded and its data is exactly true, so null data counts
     * as false.
     */
    fun fetchPhoneSmsCode() = viewModelScope.launch {
        val phoneNumber = getBindPhoneNumber()
        if (phoneNumber.isNullOrEmpty()) {
            _fetchCodeResultLiveData.value = false
            return@launch
        }
        metaRepository.checkUserStatus(phoneNumber).collect {
            _fetchCodeResultLiveData.value = it.isSuccess && it.data == true
        }
    }

    fun verifyPhoneSmsCode(code: String) = viewModelScope.launch {
        val phoneNumber = getBindPhoneNumber()
        if (phoneNumber.isNullOrEmpty()) {
            _verifySmsCodeResultLiveData.value = false
            return@launch
        }
        metaRepository.checkCaptcha(phoneNumber, code).collect {
            _verifySmsCodeResultLiveData.value = it.isSuccess && it.data == true
        }
    }

    fun applyLogoff() = viewModelScope.launch {
        metaRepository.applyLogoff().collect {
            _logoffResultLiveData.value = it.isSuccess && it.data == true
        }
    }

    private val _logoffStatusLiveData = MutableLiveData<Long>()
    val logoffStatusLiveData: LiveData<Long> = _logoffStatusLiveData
    fun getLogoffStatus() = viewModelScope.launch {
        logoffInteractor.getLogoffStatus {
            _logoffStatusLiveData.value = it
        }
    }

    /**
     * Unlike the other calls, this suspends instead of launching in viewModelScope, so the caller
     * supplies the coroutine. The collector, built with the logoff interactor, passes a Boolean on
     * to the callback.
     */
    suspend fun cancelLogoff(callback: (Boolean) -> Unit) {
        metaRepository.cancelLogoff()
            .collect(BooleanResultCollector<Boolean>(logoffInteractor) { callback(it) })
    }
}
