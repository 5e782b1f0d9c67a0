/*
 * Exposes a table of named native operations to page JavaScript through a single exec entry point,
 * and returns each handler's result as a JSON string with code, msg and data fields. exec rejects
 * empty input and pages that WebUtils does not accept as app pages, then reads a method name, a
 * param array and an optional asyncCallback, and looks the handler up in methodMap. The handler
 * either runs on IO while exec blocks the calling thread, or is launched in the helper's lifecycle
 * scope, and its result is later passed to loadJs under the callback name. Handlers share the
 * bridge helper for activity, key-value storage, payment and sharing, and reach game download and
 * launch through interactors taken lazily from the Koin global context.
 */
package jsapi

import app.analytics.Pandora
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meta.box.BuildConfig
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.pay.CommonMemberParams
import com.meta.box.data.model.pay.MemberParams
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.httpinit.HttpInit
import com.meta.box.ui.gameassistant.GameAssistantActivity
import com.meta.box.ui.web.jsinterfaces.JsBridgeHelper
import app.event.EventDescriptor
import app.web.nativeui.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.lock.LockManager2
import app.interactor.ControllerInteractor
import app.interactor.LaunchGameInteractor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import app.util2.GsonHolder as GsonUtil
import app.util2.WebUtils

/**
 * Apart from the lazies and the method table, the class holds no state of its own; everything tied
 * to the page comes from bridgeHelper.
 */
class JsBridgeApi(@JvmField val bridgeHelper: JsBridgeHelper) {

	/**
	 * 游戏下载
	 */
	private val interactorLazy: Lazy<GameDownloaderInteractor> = GlobalContext.get().inject()

	/**
	 * Resolved from the Koin global context only on the first read of value; being internal, it is
	 * visible outside the class within the same module.
	 */
	internal val serviceLazy: Lazy<LaunchGameInteractor> = GlobalContext.get().inject()

	/** The switches the controller config gives, behind the members entrance. */
	private val pandoraHelper: ControllerInteractor by helperLazy

	/** The bridge helper under the name the native-UI extensions use. */
	val helper: JsBridgeHelper get() = bridgeHelper


	/**
	 * Built once when the instance is constructed. Keys are the method names JavaScript sends, and
	 * each handler receives the param array and returns a response string already encoded by
	 * success or error.
	 */
	private val methodMap: Map<String, suspend (JSONArray) -> String> = run {
		val map = linkedMapOf<String, suspend (JSONArray) -> String>()
		// The common parameter map becomes a JSONObject and then a string, so data reaches the
		// page as JSON text inside a string, not as a nested object.
		map["getBaseParams"] = { success(data = JSONObject(HttpInit.getCommonParams()).toString()) }
		map["getUserInfo"] = { getUserInfo() }
		map["getUserUUID"] = { getUserUUID() }
		map["getAppVersionCode"] = { success(data = BuildConfig.META_VERSION_CODE.toString()) }
		map["getAppVersionName"] = { success(data = BuildConfig.META_VERSION_NAME) }
		// getAppChannelName and getAppChannel both return the same channel value.
		map["getAppChannelName"] = { success(data = bridgeHelper.deviceInteractor.getChannel()) }
		map["getAppChannel"] = { success(data = bridgeHelper.deviceInteractor.getChannel()) }
		map["getAppPackageName"] = { success(data = BuildConfig.APPLICATION_ID) }
		//判断是否安装游戏
		map["isGameInstall"] = { isGameInstall(it) }
		//判断是否显示原生title栏
		map["isNativeTitleShow"] = { isNativeTitleShow() }
		//是否显示原生title栏
		map["setNativeTitleShow"] = { setNativeTitleShow(it) }
		//跳转上一页
		map["goBack"] = { goBack() }
		//关闭当前Activity
		map["closeActivity"] = { closeActivity() }
		//调用客服功能
		map["goKF"] = {
			val title: String = it.optString(0) //客服标题
			val desc: String = it.optString(1) //客服描述
			success()
		}
		//弹出社区登录弹窗
		map["popCommunityLoginDialog"] = { gotoLogin() }
		map["share"] = { share(it) }
		//保存数据
		map["saveString"] = {
			val key = it.optString(0)
			val text = it.optString(1)
			if (key.isNotBlank() && text.isNotBlank()) {
				// This line is reached only when both arguments are non-blank. optString yields an
				// empty string for a missing index, so a call with only a key takes the error
				// branch.
				bridgeHelper.webKv.mmkv.putString(key, text)
				success()
			} else
				error(msg = "function saveString() params key or text isBlank")
		}
		//获取数据
		map["getString"] = {
			val key = it.optString(0)
			success(data = bridgeHelper.webKv.mmkv.getString(key, "") ?: "")
		}
		//Native 后台统计
		map["nativeAnalytics"] = {
			val kind = it.optString(0)
			val desc = it.optString(1)
			val kvs = it.optString(2)
			if (kind.isNotBlank() && desc.isNotBlank()) {
				val params: MutableMap<String, Any> = mutableMapOf()
				// kvs is optional. A malformed string is only logged, and the event is still sent
				// without extra params.
				if (kvs.isNotBlank()) {
					try {
						// With Any as the value type, Gson reads JSON numbers as Double, so
						// {"n":1} becomes n = 1.0 in the event params.
						val map1: Map<String, Any> = Gson().fromJson(
							kvs,
							object : TypeToken<Map<String, Any>>() {}.type
						)
						params.putAll(map1)
					} catch (e: Exception) {
						timber.log.Timber.Forest.e("nativeAnalytics: $e")
					}
				}
				// The event is built from kind and desc, given the parsed params and sent before
				// success is returned; nothing from the send goes back to the page.
				val builder = Pandora.instance.newEvent(EventDescriptor(kind, desc))
				builder.putParams(params)
				builder.send()
				success()
			} else
				error(msg = "function nativeAnalytics() params kind or desc isBlank")
		}
		//设置状态栏颜色
		map["setStatusColor"] = { setStatusBarBgColor(it) }
		//设置状态栏字体颜色
		map["setStatusMode"] = { setStatusBarTextColor(it) }
		//下载游戏
		map["downloadGame"] = {
			//json转MetaAppInfoEntity
			val json = it.optString(1)
			val entity: MetaAppInfoEntity? = try {
				// The entity is read from index 1, while downloadStop and playGame read theirs
				// from index 0.
				GsonUtil.gson.fromJson(json, MetaAppInfoEntity::class.java)
			} catch (e: Exception) {
				timber.log.Timber.Forest.e(e)
				null
			}
			if (entity == null) error(msg = "download game failed") else {
				// A package name is required, plus at least one of apkUrl or na; if either
				// requirement is unmet the call answers with the same error as a parse failure.
				if (entity.packageName.isEmpty() || ((entity.apkUrl.isNullOrEmpty()) && entity.na.isNullOrEmpty())) error(msg = "download game failed")
				else {
					// An entity that is already downloading only has its progress forwarded to the
					// page; otherwise a new download starts. Both run in the lifecycle scope once
					// it is at least created, and success returns at once with empty data, so the
					// page does not wait for the download.
					if (getInteractor().isDownloading(entity)) {
						bridgeHelper.lifecycleScope.launchWhenCreated { observeDownloadCallbackToWeb(entity.id, entity.packageName) }
					} else {
						bridgeHelper.lifecycleScope.launchWhenCreated { downloadGameCoroutine(entity) }
					}
					success(data = "")
				}
			}
		}
		//暂停下载
		map["downloadStop"] = {
			//json转MetaAppInfoEntity
			val json = it.optString(0)
			val entity: MetaAppInfoEntity? = try {
				GsonUtil.gson.fromJson(json, MetaAppInfoEntity::class.java)
			} catch (e: Exception) {
				timber.log.Timber.Forest.e(e)
				// A null entity skips stopDownload, but the call still answers with success.
				null
			}
			if (entity != null) getInteractor().stopDownload(entity)
			success(data = "")
		}

		//玩游戏
		map["playGame"] = {
			//json转MetaAppInfoEntity
			val json = it.optString(0)
			val entity: MetaAppInfoEntity? = try {
				GsonUtil.gson.fromJson(json, MetaAppInfoEntity::class.java)
			} catch (e: Exception) {
				timber.log.Timber.Forest.e(e)
				// A null entity and a false result from playGameCoroutine, which runBlocking waits
				// for, both produce the same error.
				null
			}
			if (entity == null || !runBlocking { playGameCoroutine(entity) })
				error(msg = "play game failed")
			else success(data = "")
		}

		//判断是否安装微信
		map["isInstalledWX"] = { success(data = bridgeHelper.isInstalledWX()) }
		//判断是否安装支付宝
		map["isInstalledAliPay"] = { success(data = bridgeHelper.isInstalledAliPay()) }
		//判断是否安装qq
		map["isInstalledQQ"] = { success(data = bridgeHelper.isInstalledQQ()) }
		//吊起第三方支付
		map["startPay"] = {
			timber.log.Timber.Forest.d("ad_free_startPay %s", it)
			val payType: Int = it.optInt(0)
			val title: String = it.optString(1)
			val price: Int = it.optInt(2)
			val payBody: String = it.optString(3)
			val showAmount: String = it.optString(4)
			val showOriginAmount: String = it.optString(5)
			val originAmount: String = it.optString(6)
			val type: String = it.optString(7)
			val params = MemberParams(
				price = price,
				productId = title,
				productName = title,
				showAmount = showAmount,
				showOriAmount = showOriginAmount,
				payType = payType,
				payBody = payBody,
				utmSource = "172",
				payChannel = type
			)
			bridgeHelper.startPay(params)
			success()
		}

		//去登录
		map["gotoLogin"] = { gotoLogin() }
		//是否显示会员入口
		map["isLockEntrance"] = {
			val isLockStatus = LockManager2.isLocked()//当前用户的锁定状态
			//未锁定、去广告总开关开启且去广告开关不为2
			val adFreeIsOn = !isLockStatus && PandoraToggle.isAdRemoveStatus() && PandoraToggle.adRemoveToggle != 2
			val hitFromPandora = pandoraHelper.config.value?.key_lock_members_entrance
				?.results?.firstOrNull()?.isHit == 1 //取值1：灰度命中
			val result = !adFreeIsOn || hitFromPandora
			success(data = result)
		}

		//分享App
		map["shareMetaApp"] = { shareMetaApp(it) }
		//分享到QQ
		map["share2QQ"] = {
			timber.log.Timber.Forest.d("share2QQ %s", it)
			val title: String = it.optString(0)
			val desc: String = it.optString(1)
			val pictureUrl: String = it.optString(2)
			val url: String = it.optString(3)

			if (title.isNotEmpty() && desc.isNotEmpty() && pictureUrl.isNotEmpty() && url.isNotEmpty()) {
				// All four fields must be non-empty before share2QQ is tried; a false return gives
				// the same message as a missing field.
				if (bridgeHelper.share2QQ(title, desc, pictureUrl, url))
					success()
				else
					error(msg = "share to qq error!!!")
			} else
				error(msg = "share to qq error!!!")
		}
		//分享到微信聊天
		map["share2WxChat"] = {
			timber.log.Timber.Forest.d("share2WeChat %s", it)
			val typeWeChatChat: Int = it.optInt(0)
			val contentUrl: String = it.optString(1)
			if (contentUrl.isNotEmpty()) {
				// Only contentUrl is checked; the type at index 0 becomes 0 through optInt when it
				// is absent.
				if (bridgeHelper.share2WeChat(typeWeChatChat, contentUrl))
					success()
				else
					error(msg = "share to wechat error!!!")
			} else
				error(msg = "share to wechat error!!!")
		}

		//弹出吐司
		map["toast"] = {
			timber.log.Timber.Forest.d("toast %s", it)
			val text: String = it.optString(0)
			if (text.isNotEmpty())
				bridgeHelper.lifecycleScope.launch(Dispatchers.Main, block = ToastAction(this@JsBridgeApi, text, null) as suspend CoroutineScope.() -> Unit)
			success()
		}

		//弹出实名认证弹窗
		map["showRealNameAuthDialog"] = {
			bridgeHelper.lifecycleScope.launch(Dispatchers.Main, block = RealNameAuthAction(this@JsBridgeApi, null) as suspend CoroutineScope.() -> Unit)
			success()
		}

		//复制内容到剪切板
		map["copyTextToClipboard"] = { copyTextToClipboard(it) }
		//关闭浮标菜单
		map["closeFloatBallMenu"] = {
			if (bridgeHelper.getActivity() is GameAssistantActivity) {
				// finish runs only inside GameAssistantActivity; from any other activity the call
				// does nothing but still answers with success.
				bridgeHelper.getActivity().finish()
			}
			success()
		}
		//订单退款
		map["setRefundOrderList"] = { setRefundOrderList(it) }
		//获取会员价格
		map["getMemberShipPrice"] = { success(data = bridgeHelper.memberShipPrice) }
		//获取AB测配置值
		map["getNativeAbValue"] = getNativeAbValue@{

			val key = it.optString(0)
			val desc = it.optString(1)
			val defValue = it.optString(2)
			// defType selects how defValue is parsed before the stored value is looked up.
			// Matching ignores case, and an unknown type falls back to the string form.
			val defType = it.optString(3)
			timber.log.Timber.Forest.d("getNativeAbValue key:%s, desc:%s, defValue:%s, defType:%s", key, desc, defValue, defType)
			if (key.isBlank() || defType.isBlank()) {
				error(msg = "function getNativeAbValue() params key or defType is invalid")
			} else {
				// The numeric conversions throw NumberFormatException on bad text, for example
				// defType int with defValue abc. toBoolean never throws: anything other than true,
				// in any case, becomes false.
				val value: Any? = try {
					when {
						"int".equals(defType, ignoreCase = true) -> getStoredValue(
							key,
							defValue.toInt()
						)

						"long".equals(defType, ignoreCase = true) -> getStoredValue(
							key,
							defValue.toLong()
						)

						"boolean".equals(defType, ignoreCase = true) -> getStoredValue(
							key,
							defValue.toBoolean()
						)

						"float".equals(defType, ignoreCase = true) -> getStoredValue(
							key,
							defValue.toFloat()
						)

						"double".equals(defType, ignoreCase = true) -> getStoredValue(
							key,
							defValue.toDouble()
						)

						"byte".equals(defType, ignoreCase = true) -> getStoredValue(
							key,
							defValue.toByte()
						)

						"short".equals(defType, ignoreCase = true) -> getStoredValue(
							key,
							defValue.toShort()
						)

						"string".equals(defType, ignoreCase = true) -> getStoredValue(
							key,
							defValue
						)

						else -> getStoredValue(key, defValue)
					}
				} catch (e: NumberFormatException) {
					val message =
						"getNativeAbValue key:$key, defType:$defType, defValue:$defValue"
					timber.log.Timber.Forest.e("getNativeAbValue value:$defValue , format error $message")
					// The labelled return leaves only this lambda, answering with code 502, the
					// message, and the raw default as data.
					return@getNativeAbValue error(msg = message, data = defValue)
				}
				timber.log.Timber.Forest.d("getNativeAbValue value:$value")
				// value is put into the JSON as it is, so numbers and booleans reach the page as
				// JSON values rather than strings.
				success(data = value)
			}
		}

		//获取乐币价格
		map["getLeCoinsPrice"] = { success(data = bridgeHelper.leCoinsPrice) }
		//乐币支付是否开启
		map["isLeCoinRechargeOpen"] = { success(data = PandoraToggle.leCoinPayment) }

		//通用的吊起订单支付接口
		map["startCommonPay"] = {
			timber.log.Timber.Forest.d("member_startCommonPay %s", it)
			val json = it.optString(0)
			val params: CommonMemberParams? = try {
				GsonUtil.gson.fromJson(json, object : TypeToken<CommonMemberParams>() {}.type)
			} catch (e: Exception) {
				timber.log.Timber.Forest.e(e)
				null
			}
			if (params != null) {
				// A parse failure leaves params null and skips startPay, yet success is still
				// returned.
				bridgeHelper.startPay(params)
			}
			success()
		}

		//是否游客充值
		map["isGuestRecharge"] = { success(data = bridgeHelper.isGuestRecharge) }

		//刷新用户装扮
		map["refreshUserDressUp"] = {
			bridgeHelper.refreshUserDressUp()
			success(data = true)
		}

		// isLockEntrance also answers true when ad removal is off, while this one is true only
		// when the user is locked or the first config result has isHit 1. Example: for an unlocked
		// user with ad removal off, isLockEntrance gives true and this gives false unless the
		// config hits.
		map["isLockMemberEntrance"] = {
			val isLockStatus = LockManager2.isLocked()//当前用户的锁定状态
			val hitFromPandora = pandoraHelper.config.value?.key_lock_members_entrance
				?.results?.firstOrNull()?.isHit == 1 //取值1：灰度命中
			val result = isLockStatus || hitFromPandora
			success(data = result)
		}

		//跳转到详情页
		map["goDetail"] = { goDetail(it) }

		//显示通用文本弹窗
		map["showTextTipsDialog"] = { showTextTipsDialog(it) }

		// The filled map is the value of run and becomes methodMap.
		map
	}

	/**
	 * 502 is the default code for handler failures; exec passes its own codes 501, 403 and 404.
	 */
	fun error(code: Int = 502, msg: String = "error", data: Any? = null): String = buildResponse(code, msg, data)

	fun success(code: Int = 200, msg: String = "success", data: Any? = null): String = buildResponse(code, msg, data)

	/**
	 * 组装参数Json
	 */
	fun buildResponse(code: Int, msg: String, data: Any?): String {
		val result = JSONObject().apply {
			put("code", code)
			put("msg", msg)
			// With org.json, putting a null value removes the key, so success() with no data
			// yields {"code":200,"msg":"success"} and no data field.
			put("data", data)
		}.toString()
		timber.log.Timber.Forest.d("JsBridgeApi.result=$result")
		return result
	}

	/**
	 * Reading value here resolves the downloader only when a download handler first needs it.
	 */
	fun getInteractor(): GameDownloaderInteractor = interactorLazy.value

	/**
	 * 处理Js的交互
	 * @param json
	 * {
	 *      code:int，响应码，成功：200，失败：非200码
	 *      msg:提示信息
	 *      data:具体的数据,允许Object，object会被压成String类型
	 * }
	 */
	@JavascriptInterface
	@Throws(InterruptedException::class, JSONException::class)
	fun exec(json: String?): String {
		timber.log.Timber.Forest.d("JsBridgeApi.exec.json=$json")
		// Null, empty or whitespace-only input gets code 501 before any parsing.
		if (json.isNullOrBlank()) return error(501, "current parameter is empty")
		// Only the app's own pages may call native methods; a page of another site is refused.
		if (!WebUtils.isAppWebUrl(bridgeHelper.fragment.pageUrl)) return error(403, "page not allowed")
		// Text that is not JSON makes this constructor throw JSONException, which exec declares
		// and does not catch.
		val requestJson = JSONObject(json)
		val methodName = requestJson.optString("method")
		val asyncCallback = requestJson.optString("asyncCallback")
		// A missing or non-array param becomes an empty array, so the handlers' optString calls
		// return empty strings and optInt returns 0.
		val params = requestJson.optJSONArray("param") ?: JSONArray()
		// Both the async and the sync path share this lookup and its 404 answer; it captures
		// methodName and params.
		suspend fun execMethod(): String {
			if (!methodMap.containsKey(methodName)) {
				timber.log.Timber.Forest.e("unknow '" + methodName + "' method, please check it whether " + " defined.")
				return error(404, "method '$methodName' not found")
			}
			return methodMap.getValue(methodName)(params)
		}
		//异步的情况
		if (asyncCallback.isNotBlank()) {
			timber.log.Timber.Forest.d("JsBridgeApi.exec.async=start")
			// The async path returns code 302 at once, and the handler's result is handed to
			// loadJs with the callback name after it finishes on IO. If the lifecycle scope is
			// already cancelled, this launch may never run, and loadJs is then not called.
			bridgeHelper.lifecycleScope.launch(kotlinx.coroutines.Dispatchers.IO) {
				val result = execMethod()
				bridgeHelper.loadJs(asyncCallback, result)
			}
			return success(302, "async")
		}
		//同步的情况
		return runBlocking(bridgeHelper.lifecycleScope.coroutineContext + kotlinx.coroutines.Dispatchers.IO) {
			execMethod()
		}
	}

	/**
	 * invokeMethod looks the method up directly, without exec's empty-input and page checks; a
	 * null name gives a 404, and null params become an empty array.
	 */
	companion object {
		/** One bridge method's call, for its coroutine frame (ExecTargetMethodContinuation). */
		@JvmStatic
		suspend fun invokeMethod(api: JsBridgeApi, methodName: String?, params: JSONArray?): String =
			api.methodMap[methodName]?.invoke(params ?: JSONArray()) ?: api.error(404, "method '$methodName' not found")
	}
}
