package com.meta.biz.mgs.ipc.provider

import android.os.Bundle
import androidx.core.app.BundleCompat
import apiserver.AppServices
import com.meta.biz.mgs.data.model.MgsError
import com.meta.biz.mgs.ipc.service.MGSNotifyEventService
import com.meta.biz.mgs.ipc.service.MgsIPCService
import com.meta.mgsipclib.IMGSProviderCallback
import com.meta.mgsipclib.IMgsIPCCallback
import com.meta.mgsipclib.IMgsIPCService
import com.meta.mgsipclib.bean.MgsResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import android.content.ComponentName
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ConcurrentHashMap

/** J44: a game (CP) calls MGS features through CpInvokeProvider or the bound MgsIPCService and gets each answer on its callback. */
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

    /** (a feature answered: login, MgsGameInviteStartTest) */
    @Test
    fun anUnknownFeatureFails() {
        val provider = Robolectric.setupContentProvider(CpInvokeProvider::class.java)
        provider.feature("teleport", "{}")
        assertEquals(MgsError.UNKNOWN.errorCode, JSONObject(answers.getValue("teleport")).getInt("code"))
    }

    @Test
    fun anInitConfigWithoutItsApiKeyFails() {
        AppServices.start()
        val provider = Robolectric.setupContentProvider(CpInvokeProvider::class.java)
        provider.feature("initConfig", """{"initGameId":"1002","initPackageName":"com.example.game2"}""")
        val answer = AppServices.await { answers["initConfig"] }
        assertEquals(MgsError.INVALID_PARAMETER.errorCode, JSONObject(answer).getInt("code"))
    }

    @Test
    fun aGameBoundToTheServiceGetsItsAnswerOnItsCallback() {
        AppServices.start()
        // the service binds the app's own event service, as on a device
        val app = RuntimeEnvironment.getApplication()
        val events = Robolectric.buildService(MGSNotifyEventService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MGSNotifyEventService::class.java), events)
        val service = IMgsIPCService.Stub.asInterface(Robolectric.buildService(MgsIPCService::class.java).create().get().onBind(Intent()))
        service.registerCallback("key-1", "com.example.mgs", "1", object : IMgsIPCCallback.Stub() {
            override fun onMgsResult(apiKey: String, featureName: String, result: MgsResult) {
                answers[featureName] = "${result.requestCode} ${result.code} ${result.jsonData}"
            }
        })
        // the callback is registered on the IO pool: the game asks again until it is
        val answer = AppServices.await { service.invoke("key-1", "getMgsVersionCode", 7, "{}"); answers["getMgsVersionCode"] }
        assertEquals("7 200 20300", answer)
    }

    @Test
    fun aGameThatBindsAgainGetsItsAnswerOnItsNewCallback() {
        AppServices.start()
        val app = RuntimeEnvironment.getApplication()
        val events = Robolectric.buildService(MGSNotifyEventService::class.java).create().get().onBind(Intent())
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MGSNotifyEventService::class.java), events)
        val service = IMgsIPCService.Stub.asInterface(Robolectric.buildService(MgsIPCService::class.java).create().get().onBind(Intent()))
        fun callback(name: String) = object : IMgsIPCCallback.Stub() {
            override fun onMgsResult(apiKey: String, featureName: String, result: MgsResult) {
                answers["$name ${result.requestCode}"] = "${result.code}"
            }
        }
        service.registerCallback("key-2", "com.example.mgs2", "1", callback("first"))
        AppServices.await { service.invoke("key-2", "getMgsVersionCode", 1, "{}"); answers["first 1"] }
        // the game binds again (say after its service connection was re-made) with the same api key
        service.registerCallback("key-2", "com.example.mgs2", "1", callback("second"))
        val answer = AppServices.await { service.invoke("key-2", "getMgsVersionCode", 2, "{}"); answers["second 2"] }
        assertEquals("200", answer)
    }
}
