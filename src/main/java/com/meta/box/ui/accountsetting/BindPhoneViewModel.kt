/*
 * Runs phone binding, phone changing and the code request, and reports each as a status pair on
 * one shared single-event LiveData. Each method launches in viewModelScope and posts Loading
 * first. It then posts one status for each result its flow emits: a success status with no text,
 * or Fail with the response message. Because all three methods post to the same LiveData,
 * observers can tell the outcomes apart only by status.
 */
package com.meta.box.ui.accountsetting

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.interactor.AccountInteractor
import api.MetaApiService
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BindPhoneViewModel(
    private val metaRepository: MetaApiService,
    private val accountInteractor: AccountInteractor
) : ViewModel() {

    enum class BindPhoneStatus {
        Loading,
        BindSuccess,
        GetCodSuccess,
        Fail,
        Cancel;
    }

    /**
     * The private SingleLiveData is exposed below as read-only LiveData, so only this class can
     * post to it.
     */
    private val _bindPhoneLiveData: SingleLiveData<Pair<BindPhoneStatus, String?>> by lazy {
        SingleLiveData()
    }
    val bindPhoneLiveData: LiveData<Pair<BindPhoneStatus, String?>> = _bindPhoneLiveData


    fun bindPhone(phoneNumber: String, phoneCode: String) = viewModelScope.launch {
        _bindPhoneLiveData.postValue(Pair(BindPhoneStatus.Loading, null))
        accountInteractor.bindPhone(phoneNumber, phoneCode).collect { res ->
            res.apply {
                // isSuccess and message are read from the result through apply, and message is
                // passed on even when it is null.
                val statusText = if (isSuccess) {
                    Pair(BindPhoneStatus.BindSuccess, null)
                } else {
                    Pair(BindPhoneStatus.Fail, message)
                }
                _bindPhoneLiveData.postValue(statusText)
            }
        }
    }

    fun changePhone(phoneNumber: String, phoneCode: String) = viewModelScope.launch {
        _bindPhoneLiveData.postValue(Pair(BindPhoneStatus.Loading, null))
        accountInteractor.changePhone(phoneNumber, phoneCode).collect { res ->
            res.apply {
                val statusText = if (isSuccess) {
                    Pair(BindPhoneStatus.BindSuccess, null)
                } else {
                    Pair(BindPhoneStatus.Fail, message)
                }
                _bindPhoneLiveData.postValue(statusText)
            }
        }
    }

    /**
     * Success here depends on checkRealNameStatus returning data exactly true. Both false and null
     * post Fail with the response message.
     */
    fun getCode(phoneNumber: String) = viewModelScope.launch {
        _bindPhoneLiveData.postValue(Pair(BindPhoneStatus.Loading, null))
        metaRepository.checkRealNameStatus(phoneNumber).collect { res ->
            res.apply {
                val statusText = if (data == true) {
                    Pair(BindPhoneStatus.GetCodSuccess, null)
                } else {
                    Pair(BindPhoneStatus.Fail, message)
                }
                _bindPhoneLiveData.postValue(statusText)
            }
        }
    }

}
