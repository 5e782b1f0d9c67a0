package com.meta.box.ui.accountsetting

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Observer
import app.data2.BindResult
import app.interactor.AccountInteractor
import app.interactor.WxUnBindContinuation
import app.interactor.qqBindInfo
import app.interactor.qqUnBind
import app.interactor.wxBindInfo
import app.util2.GsonHolder
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.LoginType
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.WXAuthResult
import com.meta.box.data.model.auth.OauthResponse
import com.meta.box.util.SingleLiveData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import oauth.LoginCallbackHolder
import oauth.OauthCallback
import org.json.JSONObject

/**
 * Account settings: mirrors the signed-in user and binds or unbinds QQ and WeChat. A bind starts
 * the platform's sign-in through LoginCallbackHolder; its answer comes back to [onComplete],
 * [onFailed] or [onCancel] and ends as one [BindResult] (opt [OPT_BIND] or [OPT_UNBIND]).
 */
class AccountSettingViewModel(
    private val accountInteractor: AccountInteractor,
    private val oauthManager: LoginCallbackHolder
) : ViewModel(), OauthCallback {

    companion object {
        const val OPT_BIND = 1
        const val OPT_UNBIND = 2

        /** The user-info observer's hand-off. */
        @JvmStatic
        fun postAccountInfo(viewModel: AccountSettingViewModel, info: MetaUserInfo?) {
            viewModel._accountLiveData.value = info
        }
    }

    private val _accountLiveData = MutableLiveData<MetaUserInfo?>()
    val accountLiveData: LiveData<MetaUserInfo?> = _accountLiveData

    private val _bindResultLiveData = SingleLiveData<BindResult>()
    val bindResultLiveData: LiveData<BindResult> = _bindResultLiveData

    /** token and openid of the last QQ sign-in answered here, for a later switch to that account. */
    val lastQQBindParams = HashMap<String, String>()

    private var bindingType: LoginType? = null

    private val accountObserver = Observer<MetaUserInfo?> { postAccountInfo(this, it) }

    init {
        accountInteractor.userInfo.observeForever(accountObserver)
    }

    fun bindByQQ(context: Context) = startBind(LoginType.QQ, 1, context)

    fun bindByWechat(context: Context) = startBind(LoginType.Wechat, 2, context)

    private fun startBind(type: LoginType, provider: Int, context: Context) {
        bindingType = type
        oauthManager.getCallbacks().add(this)
        oauthManager.getProvider(provider)?.login(context)
    }

    fun unbindQQ() = viewModelScope.launch {
        accountInteractor.qqUnBind().collect { postResult(OPT_UNBIND, LoginType.QQ, it) }
    }

    fun unbindWechat() = viewModelScope.launch {
        WxUnBindContinuation(accountInteractor).unBind(FlowCollector { postResult(OPT_UNBIND, LoginType.Wechat, it) })
    }

    fun clearCallbacks() {
        oauthManager.getCallbacks().remove(this)
    }

    override fun onComplete(info: OauthResponse) {
        clearCallbacks()
        val json = info.json ?: return
        // type 1 comes from QQ, type 2 from WeChat
        when (info.type) {
            1 -> {
                val jsonObject = JSONObject(json)
                val token = jsonObject.optString("access_token")
                val openId = jsonObject.optString("openid")
                lastQQBindParams["token"] = token
                lastQQBindParams["openid"] = openId
                viewModelScope.launch {
                    accountInteractor.qqBindInfo(openId, token).collect { postResult(OPT_BIND, LoginType.QQ, it) }
                }
            }
            2 -> {
                val result = GsonHolder.gson.fromJson(json, WXAuthResult::class.java)
                when {
                    result.isSucceed() && result.authCode.isNotEmpty() -> viewModelScope.launch {
                        accountInteractor.wxBindInfo(result.authCode).collect { postResult(OPT_BIND, LoginType.Wechat, it) }
                    }
                    result.isCancel() -> onCancel()
                    else -> onFailed(result.errorMsg)
                }
            }
        }
    }

    override fun onFailed(error: String?) {
        clearCallbacks()
        _bindResultLiveData.postValue(BindResult(OPT_BIND, BindResult.BindStatus.ERROR, bindingType ?: return, error ?: ""))
    }

    override fun onCancel() {
        clearCallbacks()
        _bindResultLiveData.postValue(BindResult(OPT_BIND, BindResult.BindStatus.CANCEL, bindingType ?: return, ""))
    }

    private fun postResult(opt: Int, type: LoginType, result: DataResult<Boolean>) {
        val status = if (result.isSuccess && result.data == true) BindResult.BindStatus.SUCCESS else BindResult.BindStatus.ERROR
        _bindResultLiveData.postValue(BindResult(opt, status, type, result.message ?: ""))
    }

    override fun onCleared() {
        accountInteractor.userInfo.removeObserver(accountObserver)
        clearCallbacks()
        super.onCleared()
    }
}
