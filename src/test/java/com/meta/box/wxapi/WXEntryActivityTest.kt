package com.meta.box.wxapi

import apiserver.AppServices
import apiserver.startAppKoin
import app.di.ShareModule
import com.meta.box.data.model.WXAuthResult
import com.meta.box.data.model.auth.OauthResponse
import com.tencent.mm.opensdk.modelmsg.SendAuth
import oauth.LoginCallbackHolder
import oauth.OauthCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    @get:Rule
    val api = AppServices.Server()

    /** J10 WeChat: WeChat's answer to a sign-in, handed to WXEntryActivity, reaches the sign-in callbacks as a WeChat result (its code, or a cancel) and the screen closes. */
    @Test
    fun signInAnswersReachTheLoginCallbacks() {
        startAppKoin(RuntimeEnvironment.getApplication(), module { includes(ShareModule.shareModule) })
        val got = mutableListOf<OauthResponse>()
        GlobalContext.get().get<LoginCallbackHolder>().getCallbacks().add(object : OauthCallback {
            override fun onComplete(info: OauthResponse) { got += info }
            override fun onFailed(error: String?) {}
            override fun onCancel() {}
        })

        for (errCode in listOf(0, -2)) {
            val activity = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            activity.onResp(SendAuth.Resp().apply { this.errCode = errCode; code = "wx-code-1" })
            assertTrue(activity.isFinishing)
        }

        assertEquals(listOf(2, 2), got.map { it.type })
        assertEquals(listOf(WXAuthResult.authOk("wx-code-1"), WXAuthResult.authCancel()), got.map { app.util2.GsonHolder.gson.fromJson(it.json, WXAuthResult::class.java) })
    }
}
