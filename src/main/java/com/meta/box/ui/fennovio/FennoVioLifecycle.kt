/*
 * Routes payment messages from the UE side to Android payment handling. The init block registers a
 * handler on MVCore's provider that parses each JSON message. A pay-start message fetches the ark
 * balance and then shows a confirm dialog on the main thread, and a get-ark message asks the
 * interactor to fetch the ark number for the game. Pay results close the dialog through the last
 * resumed activity and are reported back to UE with callUe.
 */
package com.meta.box.ui.fennovio

import android.app.Activity
import app.bridge.MVCore
import com.meta.box.data.base.DataResult
import com.meta.box.databinding.ViewPayConfirmDialogBinding
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
import app.interactor.PayInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2.AppLog
import org.json.JSONObject
import org.koin.core.context.GlobalContext
import app.util2.GsonHolder

class FennoVioLifecycle : VirtualLifecycle() {

    /**
     * Action strings compared against incoming messages in init and written into outgoing messages
     * by send2Ue.
     */
    companion object {
        // 拿 ark
        const val KEY_TS_GET_ARK = "iap.ts.pay.get.ark"

        // 启动支付
        const val KEY_TS_PAY_START = "iap.ts.pay.start"

        // 查询ark回调
        const val KEY_ANDROID_BALANCE_CALLBACK = "iap.android.ark.balance.callback"

        // 支付回调
        const val KEY_ANDROID_PAY_CALLBACK = "iap.android.pay.callback"
    }

    private val payInteractor: PayInteractor =
        GlobalContext.get().get()

    private val scope = MainScope()
    private var isShowing = false

    /**
     * Set on every resume; closePayView uses its windowManager to remove the dialog view.
     */
    var curActivity: Activity? = null //当前Activity

    private fun closePayView(
        binding: ViewPayConfirmDialogBinding
    ) {
        isShowing = false
        // Copied to a local so the null check below covers the later call.
        val onceCurActivity = curActivity
        val payView = binding.root
        AppLog.debug("%s dismissView%s", "MOD_PAY", onceCurActivity)
        if (onceCurActivity != null && payView != null) {
            runCatching {
                // Skips removal when the view was never added or is already gone, and runCatching
                // drops any error from the removal.
                if (payView.isAttachedToWindow) {
                    onceCurActivity.windowManager.removeViewImmediate(payView)
                }
            }
        }
    }

    private fun getArk() {
        scope.launch {
            payInteractor.getArkNum2Game()
        }
    }

    private suspend fun getArkNum(requestMsg: ReceiveMsg) {
        // 拿到 ark 余额后在主线程展示支付弹窗
        payInteractor.getArkNum {
            withContext(Dispatchers.Main) {
                showPayView(requestMsg, it)
            }
        }
    }

    /**
     * Builds {"action": pay callback, "data": {code, message, cpOrderId}}; a null code becomes 0
     * and a null message becomes "", while cpOrderId may stay null.
     */
    private fun send2Ue(result: DataResult<*>, cpOrderId: String?) {
        val provider = MVCore.instance.provider
        provider.callUe(
            GsonHolder.toJson(
                mapOf(
                    "action" to KEY_ANDROID_PAY_CALLBACK,
                    "data" to hashMapOf(
                        "code" to (result.code ?: 0),
                        "message" to (result.message ?: ""),
                        "cpOrderId" to cpOrderId
                    )
                )
            )
        )
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        curActivity = activity
    }

    private suspend fun mwPay(requestMsg: ReceiveMsg?, dialogBinding: ViewPayConfirmDialogBinding) {
        // Each result the flow emits closes the dialog and reports to UE; a null requestMsg throws
        // here.
        payInteractor.mwPay(requestMsg!!.data).collect { result ->
            withContext(Dispatchers.Main) {
                closePayView(dialogBinding)
                // cpOrderId is only found when data is a Map holding a String under that key,
                // otherwise null is sent.
                send2Ue(result, (requestMsg.data as? Map<*, *>)?.get("cpOrderId") as? String)
            }
        }
    }

    internal fun showPayView(requestMsg: ReceiveMsg, arkNum: Long) {
        // 弹窗内容来自订单数据，必须存在
        requestMsg.data!!
    }

    init {
        // 处理 UE 发来的支付消息
        MVCore.instance.provider.setUeCallHandler {
            // Input that is not a JSON object throws here, before the try below.
            val action = JSONObject(it).opt("action")
            if (action != null && (action == KEY_TS_PAY_START || action == KEY_TS_GET_ARK)) {
                // A message Gson cannot map is logged and ignored.
                val requestMsg = try {
                    GsonHolder.gson.fromJson(it, ReceiveMsg::class.java)
                } catch (e: Exception) {
                    AppLog.error(e)
                    null
                }

                requestMsg?.let {
                    if (action == KEY_TS_PAY_START) {
                        startPay(it)
                    } else if (action == KEY_TS_GET_ARK) {
                        getArk()
                    }
                }
            }
        }
    }

    private fun startPay(requestMsg: ReceiveMsg) {
        scope.launch {
            getArkNum(requestMsg)
        }
    }

    /**
     * Gson maps incoming JSON onto this; data stays untyped and is passed unchanged to mwPay.
     */
    data class ReceiveMsg(
        val action: String,
        val data: Any? = null
    )

}
