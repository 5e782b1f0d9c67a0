package com.meta.box.wxapi

import apiserver.AppServices
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.di.PayInteractorDefinition
import app.pay.PayController
import app.pay.PayResultCallback
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.pay.RenraRelVersion
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class WXPayEntryActivityTest {
    @get:Rule
    val api = AppServices.Server()

    /** J68: a membership paid with WeChat: the order is taken and prepaid, sent to WeChat, and WeChat's cancel answer (through this screen) fails the payment. */
    @Test
    fun aWeChatPaymentThatWeChatAnswersAsCancelledFails() {
        val app = RuntimeEnvironment.getApplication()
        val sent = CopyOnWriteArrayList<BaseReq>()
        // WeChat installed: only this test says so (the stand-in answers as a phone without WeChat)
        val weChat = object : IWXAPI {
            override fun registerApp(appId: String?) = true
            override fun isWXAppInstalled() = true
            override fun sendReq(req: BaseReq) = sent.add(req)
            override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?) = false
            override fun detach() {}
        }
        startAppKoin(app, module { single<IWXAPI> { weChat }; single { PayInteractorDefinition(this, it) } })
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        val results = CopyOnWriteArrayList<String>()
        val params = PayParams(renraRelVersion = RenraRelVersion.VERSION_OWN, pCode = "vip", pName = "会员", pCount = 1, pPrice = 600, payChannel = 2)
        PayController.launch(params, object : PayResultCallback {
            override fun onSuccess(payParams: PayParams?) { results.add("preparing") }
            override fun onFailed(payParams: PayParams?, errorCode: Int?, message: String?) { results.add("failed: $message") }
            override fun onPayPage(payParams: PayParams?) { results.add("paid") }
        })
        val req = AppServices.await { sent.firstOrNull() as PayReq? }
        assertEquals("wx-" + req.extData, req.prepayId)
        assertTrue(req.extData.startsWith("order-vip"))

        // WeChat hands its answer to the app's pay entry screen
        val activity = Robolectric.buildActivity(WXPayEntryActivity::class.java).create().get()
        activity.onResp(PayResp().apply { errCode = -2; extData = req.extData })

        assertEquals(listOf("failed: 微信支付失败"), results.toList())
        assertTrue(activity.isFinishing)
    }
}
