/*
 * Drives the login screen: it runs account, phone, QQ and WeChat logins, records analytics for
 * each result and forwards every login state to the screen's listeners. Each login call collects a
 * flow of LoginState from AccountInteractor, reports success or failure, and then passes the state
 * on through dispatchCallbackStatus. Third-party sign-in works in two steps: addCallback registers
 * this object with the shared LoginCallbackHolder, a provider login runs, and onComplete turns the
 * provider's JSON into a QQ token login or a WeChat code login. init must be called before any
 * login finishes, because the result reports read loginSource. onCleared removes the registration
 * again.
 */
package com.meta.box.ui.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Pandora
import app.analytics2.EventNames
import app.data2.FailedState
import app.data2.LoginState
import app.data2.StartState
import app.data2.StateType
import app.data2.SuccessPhoneCodeState
import app.interactor.AccountInteractor
import app.report.LoginTracker
import app.util2.GsonHolder
import api.MetaApiService
import com.meta.box.data.model.LoginInfo
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.LoginType
import com.meta.box.data.model.WXAuthResult
import com.meta.box.data.model.auth.OauthResponse
import com.meta.box.util.extension.LifecycleCallback
import kotlinx.coroutines.launch
import oauth.LoginCallbackHolder
import oauth.OauthCallback
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import timber.log.Timber

class LoginViewModel(
    private val metaRepository: MetaApiService,
    private val accountInteractor: AccountInteractor
) : ViewModel(), OauthCallback {

    /**
     * Lateinit: any success or failure report made before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginSource: LoginSource

    /**
     * Holds the screen's listeners; every LoginState, including start and intermediate ones,
     * reaches them through dispatchCallbackStatus.
     */
    val loginStateCallback = LifecycleCallback<(LoginState) -> Unit>()

    private val oauthManager: LoginCallbackHolder = GlobalContext.get().get()

    private val _lastLoginInfoLiveData = MutableLiveData<LoginInfo?>()
    val lastLoginInfoLiveData: LiveData<LoginInfo?> = _lastLoginInfoLiveData

    /**
     * On failure the value is set to null, so observers never keep showing an earlier result.
     */
    fun fetchLastLoginInfo() = viewModelScope.launch {
        val result = metaRepository.getLoginInfo()
        if (result.isSuccess) {
            _lastLoginInfoLiveData.value = result.data
        } else {
            _lastLoginInfoLiveData.value = null
        }
    }

    fun init(loginSource: LoginSource) {
        this.loginSource = loginSource
    }

    fun isAccountNumberEnable(metaNumber: String?): Boolean {
        // Accepts lengths 1 to 20: null, "" and a 21-character string all give false.
        return metaNumber != null && metaNumber.length in 1..20
    }

    fun isAccountPasswordEnable(uuid: String?): Boolean {
        return accountInteractor.isValidUuid(uuid)
    }

    fun loginByAccountAndPassword(name: String, psw: String) = viewModelScope.launch {
        // Analytics run before the state is dispatched, so reports are sent even if a listener
        // throws. States that are neither success nor failure are only forwarded.
        accountInteractor.loginByAccount(name, psw).collect {
            if (StateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.AccountLoginInfo(name))
            } else if (StateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.AccountLoginInfo(name), it as? FailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    fun registerByAccountAndPassword(name: String, psw: String) = viewModelScope.launch {
        accountInteractor.registerByAccount(name, psw).collect {
            if (StateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.AccountLoginInfo(name))
            } else if (StateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.AccountLoginInfo(name), it as? FailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    fun oAuthByQQ(context: Context) {
        addCallback()
        // The result comes back asynchronously through onComplete, onCancel or onFailed. It
        // arrives only if addCallback has already registered this object, which is why that call
        // comes first.
        oauthManager.getProvider(1)?.login(context)
    }

    fun switchAccountLoginByQQ(token: String, openId: String) {
        loginByQQ(token, openId)
    }


    fun oauthByWechat() {
        addCallback()
        // The WeChat provider is given no Context.
        oauthManager.getProvider(2)?.login(null)
    }

    private fun loginByQQ(token: String, openId: String) = viewModelScope.launch {
        accountInteractor.loginByQQ(token, openId).collect {
            if (StateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.QQLoginInfo())
            } else if (StateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.QQLoginInfo(), it as? FailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    private fun loginByWX(code: String) = viewModelScope.launch {
        accountInteractor.loginByWx(code).collect {
            if (StateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.WechatLoginInfo())
            } else if (StateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.WechatLoginInfo(), it as? FailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    fun loginByPhone(phone: String, code: String) = viewModelScope.launch {
        accountInteractor.loginByPhone(phone, code).collect {
            if (StateType.SuccessLogin.matches(it)) {
                onLoginSuccess(LoginInfo.PhoneLoginInfo(phone))
            } else if (StateType.Failed.matches(it)) {
                onLoginFailed(LoginInfo.PhoneLoginInfo(phone), it as? FailedState)
            }
            dispatchCallbackStatus(it)
        }
    }

    /**
     * StartState is sent first. After that, each emitted result counts as success only when data
     * is exactly true. False or null gives a FailedState with the server message, or "" if there
     * is none.
     */
    fun getLoginPhoneCode(phoneNumber: String) = viewModelScope.launch {
        dispatchCallbackStatus(StartState())
        val result = metaRepository.unbindAccount(phoneNumber)
        result.collect { data ->
            val isSuc = data.data
            val msg = data.message
            if (isSuc == true)
                dispatchCallbackStatus(SuccessPhoneCodeState())
            else dispatchCallbackStatus(FailedState(msg ?: ""))
        }
    }

    fun addCallback() {
        oauthManager.getCallbacks().add(this)
    }

    fun clearCallbacks() {
        // Empties the inner collection itself, so every registered callback is dropped, not only
        // this one.
        oauthManager.getCallbacks().getCallbacks().clear()
    }

    public override fun onCleared() {
        super.onCleared()
        // Unregisters so the shared holder no longer delivers OAuth results to a cleared view
        // model.
        oauthManager.getCallbacks().remove(this)
    }

    override fun onComplete(value: OauthResponse) {
        // A null payload ends the call silently, and no state reaches the listeners. Types other
        // than 1 and 2 are ignored the same way.
        val json = value.json ?: return
        // type 1 comes from QQ, type 2 from WeChat
        when (value.type) {
            2 -> {
                // If parsing fails, the error is logged and the method returns, so the screen
                // receives no failure state.
                val result = try {
                    GsonHolder.gson.fromJson(json, WXAuthResult::class.java)
                } catch (e: Exception) {
                    Timber.d(e)
                    null
                } ?: return
                onWXAuthResult(result)
            }
            1 -> {
                // The JSONObject constructor throws on malformed text. optString yields "" for a
                // missing key, so an empty token or openid is still passed to the QQ login.
                val jsonObject = JSONObject(json)
                val mAccessToken = jsonObject.optString("access_token")
                val mOpenId = jsonObject.optString("openid")
                loginByQQ(mAccessToken, mOpenId)
            }
        }
    }

    override fun onCancel() {
        // A cancel is reported as a failure with an empty message.
        dispatchCallbackStatus(FailedState(""))
    }

    override fun onFailed(error: String?) {
        dispatchCallbackStatus(FailedState(error ?: ""))
    }

    private fun onWXAuthResult(result: WXAuthResult) {
        // A success with an empty authCode is treated as a failure. A result that is neither
        // success, cancel nor error dispatches nothing.
        if (result.isSucceed()) {
            if (result.authCode.isNotEmpty()) {
                loginByWX(result.authCode)
            } else {
                dispatchCallbackStatus(FailedState(result.errorMsg))
            }
        } else if (result.isCancel()) {
            dispatchCallbackStatus(FailedState(""))
        } else if (result.isError()) {
            dispatchCallbackStatus(FailedState(result.errorMsg))
        }
    }

    private fun onLoginSuccess(loginInfo: LoginInfo) {
        // Only successes go through this path; failures report to LoginTracker inside
        // sendLoginFailedAnalytics instead.
        sendLoginSuccessAnalytics(loginInfo.type.value)
        LoginTracker.report(
            "login",
            loginSource.value,
            loginInfo.type,
            "success",
            ""
        )
    }

    private fun onLoginFailed(loginInfo: LoginInfo, failedState: FailedState?) {
        sendLoginFailedAnalytics(loginInfo.type, failedState?.message ?: "")
    }

    fun getMetaNumber(): String? {
        // Returns null while no user info is loaded.
        return accountInteractor.userInfo.value?.metaNumber
    }

    private fun dispatchCallbackStatus(state: LoginState) {
        loginStateCallback.runOnMainThread {
            it(state)
        }
    }

    private fun sendLoginSuccessAnalytics(
        loginType: String
    ) {
        val params = mapOf(
            "login_type" to loginType,
            "source" to loginSource.value
        )
        val builder = Pandora.instance.event(EventNames.eventLoginSuccess)
        builder.putParams(params)
        builder.send()
    }

    private fun sendLoginFailedAnalytics(
        loginType: LoginType,
        toast: String
    ) {
        // Unlike the success event, login_type here is the LoginType object itself, not its value
        // string.
        val params = mapOf(
            "login_type" to loginType,
            "source" to loginSource.value,
            "toast" to toast
        )
        val builder = Pandora.instance.event(EventNames.eventLoginFailed)
        builder.putParams(params)
        builder.send()
        LoginTracker.report(
            "login",
            loginSource.value,
            loginType,
            "failed",
            toast
        )
    }
}
