package com.meta.biz.mgs.ipc.provider

import android.os.Bundle
import androidx.core.app.BundleCompat
import apiserver.AppServices
import com.meta.biz.mgs.data.model.MgsError
import com.meta.mgsipclib.IMGSProviderCallback
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentHashMap

/** J44: a game (CP) calls MGS features through CpInvokeProvider and gets each answer on its callback. */
@RunWith(RobolectricTestRunner::class)
class CpInvokeProviderTest {
    @get:Rule
    val api = AppServices.Server()

    private val answers = ConcurrentHashMap<String, String>()
    private val callback = object : IMGSProviderCallback.Stub() {
        override fun onResult(sessionId: String, result: String) {
            answers[sessionId] = result
        }
    }

    private fun CpInvokeProvider.feature(name: String, json: String) =
        call(name, json, Bundle().apply { BundleCompat.putBinder(this, "callback", callback) })

    @Test
    fun theGameLogsInItsSignedInPlayerAndAnUnknownFeatureFails() {
        val account = AppServices.account()
        val phone = "13900000044"
        runBlocking { account.loginByPhone(phone, api.server.state.sendSmsCode(phone)).last() }
        val uuid = AppServices.await { account.userInfo.value }.uuid
        val provider = Robolectric.setupContentProvider(CpInvokeProvider::class.java)

        provider.feature("login", """{"gameId":"42","packageName":"com.example.mgs"}""")
        val login = JSONObject(AppServices.await { answers["login"] })
        assertEquals(200, login.getInt("code"))
        assertEquals("open-42-$uuid", JSONObject(login.getString("jsonData")).getString("openId"))

        provider.feature("teleport", "{}")
        assertEquals(MgsError.UNKNOWN.errorCode, JSONObject(answers.getValue("teleport")).getInt("code"))
    }
}
