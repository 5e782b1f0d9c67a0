/*
 * Connects a WebFragment's WebView to native Android features so page scripts can drive the app
 * and hear back from it. The helper copies the fragment's lifecycle into its own registry. It
 * calls page functions through loadJs and offers suspend helpers for navigation, toolbar and
 * status bar, sharing, dialogs and payment. For payment, startPay builds PayParams and attaches a
 * success listener through initPrivilegeTask, then hands off to PayController. Success goes
 * through that listener, failure through onFailed; each sends an analytics event and then calls
 * onPayResult so the page learns the outcome. State shared across calls is userPrivilegeTask, the
 * process-wide AdFreePrivilegeManager instance and PayController.topActivity, which is set at
 * construction.
 */
package com.meta.box.ui.web.jsinterfaces

import app.analytics.Pandora
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.meta.box.data.model.LoginSource
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.pay.RenraRelVersion
import com.meta.box.data.model.pay.BasePayParams
import com.meta.box.data.model.pay.CommonMemberParams
import com.meta.box.data.model.pay.MemberParams
import com.meta.box.data.model.pay.MemberVersion
import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.share.WeChatShareBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.web.WebFragment
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import app.analytics2.EventNames
import app.interactor.AccountInteractor
import app.interactor.AdFreePayCallback
import app.interactor.DeviceInfo2
import app.interactor.UserPrivilegeInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.kv.DataStores
import app.kv.WebMmkvHolder
import org.json.JSONArray
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import app.pay.PayController
import app.pay.PayResultCallback
import raldeno.AdFreePrivilegeManager
import app.hotfix2.HotfixUtils
import share3.ShareUtil
import timber.log.Timber
import app.util2.GuestPayUtil
import app.util2.ToastUtils
import share.wechat.WeChatShareHelper
import java.lang.ref.WeakReference

/**
 * Bound to one fragment and its WebView. KoinComponent lets the fields below use inject(), and the
 * LifecycleOwner role exposes a lifecycle that follows the fragment's.
 */
class JsBridgeHelper(
    val fragment: WebFragment,
    internal val webView: WebView
) : KoinComponent, LifecycleOwner {

    /**
     * Only lifecycleObserver moves this registry, so its state is always the host fragment's
     * lifecycle state, not the fragment view's.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry

    private val accountInteractor: AccountInteractor by inject()

    internal val deviceInteractor: DeviceInfo2 by inject()

    private val metaKV: DataStores by inject()

    /**
     * Read again from metaKV on every access. The cast is unchecked, so any other holder type
     * stored there would throw ClassCastException here.
     */
    internal val webKv: WebMmkvHolder
        get() = metaKV.webMmkvHolder.value as WebMmkvHolder

    /**
     * Resolved lazily from the global Koin context the first time startPay or another caller
     * touches it, rather than through inject().
     */
    internal val userPrivilegeInteractor: UserPrivilegeInteractor by lazy { GlobalContext.get().get<UserPrivilegeInteractor>() }

    /**
     * Stays null until initPrivilegeTask stores the shared AdFreePrivilegeManager here; onDestroy
     * only detaches its listener and keeps the reference.
     */
    internal var userPrivilegeTask: AdFreePrivilegeManager? = null

    /**
     * Forwards every event of the fragment's lifecycle unchanged, so anything observing this
     * helper sees the same transitions in the same order.
     */
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        Timber.d("webbridge_aaaaa $event")
        lifecycleRegistry.handleLifecycleEvent(event)
    }

    /**
     * Host activity class names for which navigateLogin opens MainActivity directly instead of
     * going through HotfixUtils.
     */
    private val backList = arrayOf("com.meta.box.ui.web.WebActivity")

    init {
        // Inside this block, lifecycle and this refer to the fragment, not to the helper.
        with(fragment) {
            lifecycle.removeObserver(lifecycleObserver)
            lifecycle.addObserver(lifecycleObserver)
            // LiveData with the fragment as owner delivers only while the fragment is active and
            // stops after it is destroyed. Each user info value, including the current one when
            // observation starts, makes the page run its nativeLogin function.
            accountInteractor.userInfo.observe(this) {
                fragment.lifecycleScope.launch {
                    refreshUserInfo()
                }
            }
        }
        // requireActivity throws if the fragment is not attached, so the helper must be created
        // while the fragment has an activity. The weak reference does not keep that activity
        // alive.
        PayController.topActivity = WeakReference(fragment.requireActivity())
    }

    /**
     * Null whenever the account LiveData holds no value yet.
     */
    internal val metaUserInfo: MetaUserInfo?
        get() = accountInteractor.userInfo.value

    val leCoinsPrice: String
        get() = PandoraToggle.leCoinsPrice

    val memberShipPrice: String
        get() = PandoraToggle.memberShipPrice

    /**
     * Throws IllegalStateException instead of returning null when the fragment is detached.
     */
    fun getActivity(): Activity {
        return fragment.requireActivity()
    }

    /**
     * Clearing the listener stops the shared AdFreePrivilegeManager from reporting results into
     * this helper, and through it into a dead WebView, after destruction.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Timber.d("web_activity_onDestroy")
        userPrivilegeTask?.listener = null
    }

    /**
     * 支付结果回调给 H5：0 成功，-1 失败
     */
    fun onPayResult(code: Int) {
        // Launched in the fragment's lifecycleScope, so the page call is dropped if the fragment
        // is destroyed before the coroutine runs.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            loadJs(JS_PAY_RESULT, code)
        }
    }

    fun isInstalledWX(): Boolean {
        val context = fragment.requireContext()
        var packageInfo: PackageInfo? = null
        try {
            // getPackageInfo throws NameNotFoundException for a missing package. The empty catch
            // leaves packageInfo null, so the method returns false.
            packageInfo = context.packageManager.getPackageInfo(
                "com.tencent.mm",
                0
            )
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return packageInfo != null
    }

    /**
     * Same lookup-and-catch pattern as isInstalledWX, for the QQ package.
     */
    fun isInstalledQQ(): Boolean {
        val context = fragment.requireContext()
        var pi: PackageInfo? = null
        try {
            pi = context.packageManager.getPackageInfo("com.tencent.mobileqq", 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return pi != null
    }

    /**
     * Asks whether any activity resolves the alipays scheme URI instead of looking up a package by
     * name; a null ComponentName means no handler, so false.
     */
    fun isInstalledAliPay(): Boolean {
        val context = fragment.requireContext()
        // 检测是否安装支付宝
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse("alipays://platformapi/startApp")
        intent.data = uri
        val resolveInfo: ComponentName? = intent.resolveActivity(context.packageManager)
        return resolveInfo != null
    }

    fun refreshUserDressUp() {
        //刷新个性装扮
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            setStatusBarTextColor(true)
            setToolbarVisible(true)
            RefreshUserDressUpAction(this@JsBridgeHelper)()
        }
    }

    /**
     * Builds a javascript: URL from the function name and its arguments. Strings are quoted and
     * escaped; anything else goes in through toString, so null becomes null. For example,
     * loadJs("goBackResult", "success") loads javascript:goBackResult("success"); and a call with
     * no params loads javascript:nativeLogin();.
     */
    suspend fun loadJs(methodName: String, vararg params: Any?) {
        withContext(Dispatchers.Main) {
            // 字符串参数按 JS 字面量转义
            val args = params.joinToString(",") {
                if (it is String) JSONObject.quote(it) else it.toString()
            }
            webView.loadUrl("javascript:$methodName($args);")
        }
    }

    /**
     * Always returns true. The page learns whether history navigation happened only through the
     * goBackResult call.
     */
    suspend fun goBack(): Boolean {
        withContext(Dispatchers.Main) {
            if (webView.canGoBack()) {
                webView.goBack()
                loadJs(JS_METHOD_GO_BACK_RESULT, "success")
            } else {
                loadJs(JS_METHOD_GO_BACK_RESULT, "failed")
            }
        }
        return true
    }

    suspend fun goDetail(paramArray: JSONArray) {
        // A missing or non-numeric first element makes toLong throw, runCatching turns that into
        // 0, and the method returns early; negative ids are dropped too. For example, "123" opens
        // detail for game 123.
        val gameId = runCatching { paramArray.optString(0).toLong() }.getOrDefault(0L)
        if (gameId <= 0L) return
        withContext(Dispatchers.Main) {
            val context = fragment.requireActivity()
            val packageName = ""
            val intent = Intent(context, MainActivity::class.java)
            // CLEAR_TOP brings an existing MainActivity on the back stack forward and finishes the
            // activities above it, this web screen among them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("KEY_JUMP_ACTION", 11)
            intent.putExtra("KEY_GAME_ID", gameId)
            intent.putExtra("KEY_GAME_PACKAGE_NAME", packageName)
            context.startActivity(intent)
        }
    }

    suspend fun navigateBack() {
        withContext(Dispatchers.Main) {
            // Uses the nullable activity, so nothing happens when the fragment is already
            // detached.
            fragment.activity?.onBackPressed()
        }

    }

    suspend fun refreshUserInfo() {
        loadJs(JS_METHOD_UPDATE_USER_INFO)
    }

    /**
     * Falls back to true when the fragment call throws.
     */
    suspend fun isToolbarVisible(): Boolean {
        return withContext(Dispatchers.Main) {
            runCatching { fragment.isToolbarVisible() }.getOrDefault(true)
        }
    }

    suspend fun setToolbarVisible(visible: Boolean) {
        withContext(Dispatchers.Main) {
            // Exceptions from the fragment are swallowed, so a failed visibility change is silent.
            runCatching { fragment.setToolbarVisible(visible) }
        }
    }

    suspend fun setStatusBarTextColor(needDartText: Boolean) {
        withContext(Dispatchers.Main) {
            fragment.setStatusBarTextColor(needDartText)
        }
    }

    suspend fun setStatusBarBgColor(colorStr: String): Boolean {
        return withContext(Dispatchers.Main) {
            // Returns the fragment's result, or false when setStatusBarColor throws, for example
            // on a color string it cannot handle.
            runCatching { fragment.setStatusBarColor(colorStr) }.getOrDefault(false)
        }
    }

    /**
     * Read from GuestPayUtil on every access, so a toggle change shows at once.
     */
    val isGuestRecharge: Boolean
        get() = GuestPayUtil.isGuestPayToggleOn()

    suspend fun setRefundOrderList(orderList: JSONArray) {
        withContext(Dispatchers.Main) {
            // Stores the JSON text of the array, for example [1,2] becomes "[1,2]", in
            // webKv.primcess.
            webKv.primcess = orderList.toString()
        }
    }

    /**
     * Returns false only when no activity is attached at call time. True means the share was
     * scheduled, not that it succeeded. The activity is checked again inside the coroutine because
     * the fragment may detach before it runs.
     */
    fun share2WeChat(scene: Int, desc: String): Boolean {
        fragment.activity ?: return false
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.activity?.let {
                share(it, scene, desc)
            }
        }
        return true
    }

    /**
     * Shows a toast and stops if WeChat is not installed. Otherwise it sends a plain text message
     * through the WeChat SDK API held by WeChatShareHelper.
     */
    private fun share(activity: Activity, scene: Int, desc: String) {
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = activity.packageManager.getPackageInfo("com.tencent.mm", 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val isInstalledWx = packageInfo != null

        if (!isInstalledWx) {
            ToastUtils.showShortResToast(activity, R.string.withdraw_wechat_not_install)
            return
        }

        // Only scene 1 selects FRIEND; every other value, 0 and negatives included, goes to
        // MOMENTS.
        val wechatShareScene =
            if (1 == scene) {
                WeChatShareBean.WechatScene.FRIEND
            } else {
                WeChatShareBean.WechatScene.MOMENTS
            }

        val wechatShareBean =
            WeChatShareBean(
                wechatShareScene,
                WeChatShareBean.WechatShareType.TEXT
            )

        wechatShareBean.desc = desc
        Timber.d("ShareCoreUtil wechatShareBean=$wechatShareBean")

        val textObj = WXTextObject()
        textObj.text = wechatShareBean.desc

        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        // The same text is set as both the text object and the message description.
        msg.description = wechatShareBean.desc

        val req = SendMessageToWX.Req()
        // The transaction id comes from the share type value, and the bean's scene is converted to
        // the SDK's scene constant by the same helper.
        req.transaction = WeChatShareHelper.INSTANCE.buildTransactionId(wechatShareBean.type.value, null)
        req.message = msg
        req.scene = WeChatShareHelper.INSTANCE.toWxScene(wechatShareBean.scene)
        WeChatShareHelper.INSTANCE.shareService.getWxApi()
            .sendReq(req)
    }

    /**
     * Same contract as share2WeChat: false only when no activity is attached at call time, and the
     * activity is checked again when the coroutine runs.
     */
    fun share2QQ(
        title: String,
        content: String,
        imageUrl: String,
        targetUrl: String
    ): Boolean {
        fragment.activity ?: return false
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.activity?.let {
                ShareUtil.INSTANCE.shareWebToQqFriend(it, title, content, imageUrl, targetUrl, null)
            }
        }
        return true
    }

    /**
     * Only the first call on a helper does anything. It creates the process-wide
     * AdFreePrivilegeManager if needed and replaces its listener, so whichever helper called last
     * receives success results.
     */
    private fun initPrivilegeTask() {
        if (userPrivilegeTask == null) {
            if (AdFreePrivilegeManager.instance == null) {
                AdFreePrivilegeManager.instance = AdFreePrivilegeManager()
            }
            val task = AdFreePrivilegeManager.instance
            userPrivilegeTask = task
            task?.listener = object : AdFreePrivilegeManager.Listener2 {
                // Chooses one analytics event: le coin recharge first, then V2 common member,
                // otherwise the V1 event, which also covers null params. Every branch then reports
                // 0 to the page and marks the guest account as paid.
                override fun onResult(orderCode: String, params: PayParams?) {
                    if (params?.isLeCoinRecharge() == true) {
                        // Missing values default to "0" for amount-like keys and "" for text keys,
                        // so each event always carries the full key set.
                        val params0 = mapOf(
                            "orderId" to orderCode,
                            "price" to (params.memberParams?.amount ?: "0"),
                            "grade" to (params.memberParams?.grade ?: ""),
                            "pay_type" to (params.memberParams?.payType ?: ""),
                            "number_of_le_coins_new" to (params.memberParams?.happyCoin
                                ?: "0"),
                            "remaining_le_coins_new" to (params.memberParams?.leCoinBalance?.leCoinNum
                                ?: "0"),
                            "remaining_le_coin_account_new" to (params.memberParams?.leCoinBalance?.leCoinBaseNum
                                ?: "0"),
                            "remaining_gift_account_new" to (params.memberParams?.leCoinBalance?.leCoinAwardNum
                                ?: "0")
                        )
                        val builder = Pandora.instance.newEvent(EventNames.eventLeCoinRechargeSucceeded)
                        builder.putParams(params0)
                        builder.send()
                    } else if (params?.memberVersion == MemberVersion.VERSION_V2) {
                        // V2 payments keep their details in memberCommonMemberParams, not
                        // memberParams; "result" separates this success event from the failure
                        // event that shares its name.
                        val params0 = mapOf(
                            "fun_id" to (params.memberCommonMemberParams?.fun_id ?: ""),
                            "order" to (params.orderCode ?: ""),
                            "price" to (params.memberCommonMemberParams?.price ?: "0"),
                            "grade" to (params.memberCommonMemberParams?.grade ?: ""),
                            "source" to (params.memberCommonMemberParams?.source ?: ""),
                            "pay_type" to (params.memberCommonMemberParams?.pay_type ?: ""),
                            "parm_str1" to (params.memberCommonMemberParams?.param_str1 ?: ""),
                            "parm_str2" to (params.memberCommonMemberParams?.param_str2 ?: ""),
                            "parm_str3" to (params.memberCommonMemberParams?.param_str3 ?: ""),
                            "parm_long1" to (params.memberCommonMemberParams?.param_long1 ?: ""),
                            "parm_long2" to (params.memberCommonMemberParams?.param_long2 ?: ""),
                            "result" to "success"
                        )
                        val builder = Pandora.instance.newEvent(EventNames.eventAndroidPayResult)
                        builder.putParams(params0)
                        builder.send()
                    } else {
                        // Reached with null params too. Every field then takes its default while
                        // orderId still carries orderCode.
                        val params0 = mapOf(
                            "orderId" to orderCode,
                            "price" to (params?.memberParams?.amount ?: "0"),
                            "grade" to (params?.memberParams?.grade ?: ""),
                            "membercenter_type" to (params?.memberParams?.memberType
                                ?: ""),
                            "happy_coin" to (params?.memberParams?.happyCoin ?: "0"),
                            "members_pay_type" to (params?.memberParams?.payType ?: "")
                        )
                        val builder = Pandora.instance.newEvent(EventNames.eventAdFreePrivilegePaySuccess)
                        builder.putParams(params0)
                        builder.send()
                    }
                    onPayResult(0)
                    GuestPayUtil.markGuestAccountPayed()
                }
            }
        }
    }

    /**
     * Mirrors the three branches of the success listener and adds a reason to each event. The page
     * is told -1 before analytics is sent, and errorCode and errorMsg do not appear in any event.
     */
    internal fun onFailed(
        params: PayParams?,
        errorCode: Int?,
        errorMsg: String?
    ) {
        onPayResult(-1)
        if (params?.isLeCoinRecharge() == true) {
            val params0 = mapOf(
                "orderId" to (params.orderCode ?: ""),
                "price" to (params.memberParams?.amount ?: "0"),
                "grade" to (params.memberParams?.grade ?: ""),
                "pay_type" to (params.memberParams?.payType ?: ""),
                "number_of_le_coins_new" to (params.memberParams?.happyCoin
                    ?: "0"),
                "remaining_le_coins_new" to (params.memberParams?.leCoinBalance?.leCoinNum
                    ?: "0"),
                "remaining_le_coin_account_new" to (params.memberParams?.leCoinBalance?.leCoinBaseNum
                    ?: "0"),
                "remaining_gift_account_new" to (params.memberParams?.leCoinBalance?.leCoinAwardNum
                    ?: "0"),
                "reason" to (params.memberParams?.reason ?: ""),
            )
            val builder = Pandora.instance.newEvent(EventNames.eventLeCoinRechargeFailed)
            builder.putParams(params0)
            builder.send()
        } else if (params?.memberVersion == MemberVersion.VERSION_V2) {
            val params0 = mapOf(
                "fun_id" to (params.memberCommonMemberParams?.fun_id ?: ""),
                "order" to (params.orderCode ?: ""),
                "price" to (params.memberCommonMemberParams?.price ?: "0"),
                "grade" to (params.memberCommonMemberParams?.grade ?: ""),
                "source" to (params.memberCommonMemberParams?.source ?: ""),
                "pay_type" to (params.memberCommonMemberParams?.pay_type ?: ""),
                "parm_str1" to (params.memberCommonMemberParams?.param_str1 ?: ""),
                "parm_str2" to (params.memberCommonMemberParams?.param_str2 ?: ""),
                "parm_str3" to (params.memberCommonMemberParams?.param_str3 ?: ""),
                "parm_long1" to (params.memberCommonMemberParams?.param_long1 ?: ""),
                "parm_long2" to (params.memberCommonMemberParams?.param_long2 ?: ""),
                "reason" to (params.memberCommonMemberParams?.reason ?: ""),
                "result" to "failure"
            )
            val builder = Pandora.instance.newEvent(EventNames.eventAndroidPayResult)
            builder.putParams(params0)
            builder.send()
        } else {
            val params0 = mapOf(
                "orderId" to (params?.orderCode ?: ""),
                "price" to (params?.memberParams?.amount ?: "0"),
                "grade" to (params?.memberParams?.grade ?: ""),
                "membercenter_type" to (params?.memberParams?.memberType ?: ""),
                "happy_coin" to (params?.memberParams?.happyCoin ?: "0"),
                "members_pay_type" to (params?.memberParams?.payType ?: ""),
                "reason" to (params?.memberParams?.reason ?: ""),
            )
            val builder = Pandora.instance.newEvent(EventNames.eventAdFreePrivilegePayFailed)
            builder.putParams(params0)
            builder.send()
        }
    }

    /**
     * Shares gid as plain text through the system chooser. It returns quietly when no activity is
     * attached, and any exception is caught and logged.
     */
    suspend fun shareMetaApp(gid: String = "") {
        runCatching {
            withContext(Dispatchers.Main) {
                val activity = fragment.activity ?: return@withContext
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, gid)
                activity.startActivity(Intent.createChooser(intent, null))
            }
        }.getOrElse {
            Timber.d(it.message)
        }
    }

    suspend fun navigateLogin() {

        withContext(Dispatchers.Main) {
            // A detached fragment gives a null class name, which is never in backList, so that
            // case falls through to the HotfixUtils branch.
            if (backList.contains(fragment.activity?.javaClass?.name)) {
                fragment.activity?.also {
                    val i = Intent(it, MainActivity::class.java)
                    i.putExtra("KEY_JUMP_ACTION", 2)
                    i.putExtra("KEY_LOGIN_SOURCE", LoginSource.OTHER)
                    i.putExtra("KEY_FROM_GAME_PACKAGE_NAME", "adLogin")
                    it.startActivity(i)
                }
            } else {
                HotfixUtils.`gotoLogin$default`(HotfixUtils.INSTANCE, fragment, R.id.web, false, null, null, null, null, 0x7c)
            }
        }
    }

    /**
     * Runs on the main thread in the fragment's lifecycleScope. initPrivilegeTask runs first so
     * the success listener is in place before PayController starts. MemberParams maps to V1 fields
     * and CommonMemberParams to V2; any other subtype fails through the callback without launching
     * a payment.
     */
    fun startPay(memberParams: BasePayParams) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            initPrivilegeTask()
            val interactor = userPrivilegeInteractor
            val callback = PayResultListener(this@JsBridgeHelper)
            val payParams: PayParams
            if (memberParams is MemberParams) {
                payParams = PayParams()
                // Attaches the current balance snapshot; the success and failure events read
                // leCoinBalance from these params for their remaining-coin fields.
                memberParams.leCoinBalance = interactor.balance.value
                payParams.pName = memberParams.reward
                payParams.pCode = memberParams.productCode
                // Every payment is for exactly one unit of the product.
                payParams.pCount = 1
                payParams.pPrice = memberParams.amount
                payParams.payChannel = memberParams.payType
                payParams.memberParams = memberParams
                payParams.renraRelVersion = RenraRelVersion.VERSION_OWN
                payParams.cpExtra = memberParams.cpExtra
                payParams.memberVersion = MemberVersion.VERSION_V1
            } else {
                if (memberParams !is CommonMemberParams) {
                    // Reports failure through PayResultListener with no params and an
                    // invalid-parameter message, then leaves the coroutine.
                    callback.onFailed(null, null, "参数不合法")
                    return@launch
                }
                payParams = PayParams()
                memberParams.leCoinBalance = interactor.balance.value
                payParams.pName = memberParams.productName
                payParams.pCode = memberParams.productCode
                payParams.pCount = 1
                // A null price or pay_type becomes 0 instead of blocking the payment.
                payParams.pPrice = memberParams.price ?: 0
                payParams.payChannel = memberParams.pay_type ?: 0
                payParams.memberCommonMemberParams = memberParams
                payParams.renraRelVersion = RenraRelVersion.VERSION_OWN
                payParams.cpExtra = memberParams.cpExtra
                payParams.memberVersion = MemberVersion.VERSION_V2
            }
            // loadingFlag is reset before every payment is started.
            interactor.loadingFlag.set(false)
            PayController.launch(payParams, AdFreePayCallback(interactor, callback, fragment))
        }
    }

    /**
     * Takes only the first array element; optString returns an empty string when it is missing,
     * and then no dialog appears. The dialog has a fixed title, one confirm button and click
     * handlers that do nothing beyond closing it.
     */
    suspend fun showTextTipsDialog(param: JSONArray) {
        val msg = param.optString(0)
        if (msg.isNullOrEmpty()) return
        withContext(Dispatchers.Main) {
            val builder = SimpleDialogFragment.Builder(fragment)
            builder.content = msg
            builder.setContent(msg, true)
            builder.title = "提示"
            builder.setTitle("提示", true)
            builder.setLeftBtn("", false)
            builder.setOnLeftClick {}
            builder.setRightBtn("确定")
            builder.setOnRightClick {}
            builder.show(fragment.requireActivity(), "showTextTipsDialog")
        }
    }

    /**
     * Names of page-side JavaScript functions passed to loadJs, plus the bridge alias.
     */
    companion object {
        const val JS_BRIDGE_ALIAS = "MetaX"
        const val JS_METHOD_UPDATE_USER_INFO = "nativeLogin"
        const val JS_PAY_RESULT = "paysuccess"
        const val JS_METHOD_HOME = "callSystemHome"
        const val JS_METHOD_GO_BACK_RESULT = "goBackResult"
    }

}
