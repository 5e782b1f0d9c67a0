/*
 * Holds the SSO login request for the confirmation screen and sends the confirmation through the
 * API service. The request sits in a StateFlow that starts at null until postLoginRequest sets it.
 * Each confirmLogin result is emitted on a shared flow for the screen to act on.
 */
package com.meta.box.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.MetaApiService
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.SsoLoginRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginConfirmViewModel(
    private val repository: MetaApiService,
) : ViewModel() {

    /**
     * With the default zero replay, a result emitted while nothing collects is dropped.
     */
    val loginConfirmResult = MutableSharedFlow<DataResult<*>>()

    private val _loginRequest = MutableStateFlow<SsoLoginRequest?>(null)
    val loginRequest: StateFlow<SsoLoginRequest?> = _loginRequest

    /**
     * The returned Job lets callers wait for or cancel the call; it is also cancelled when the
     * view model is cleared.
     */
    fun confirmLogin(url: String): Job {
        return viewModelScope.launch {
            loginConfirmResult.emit(repository.sendSmsCode(url))
        }
    }

    fun postLoginRequest(ssoLoginRequest: SsoLoginRequest) {
        // StateFlow skips a value equal to the current one, so posting the same request again does
        // not notify collectors.
        _loginRequest.value = ssoLoginRequest
    }
}
