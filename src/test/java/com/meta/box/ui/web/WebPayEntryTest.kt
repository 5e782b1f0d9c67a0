package com.meta.box.ui.web

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import apiserver.AppServices
import apiserver.startAppKoin
import app.cleanup.ProcessKind
import app.di.PayInteractorDefinition
import app.di.ShareModule
import app.interactor.ControllerInteractor
import app.interactor.UserPrivilegeInteractor
import cg.ProjectManager
import cg.ProjectManagerSingleton
import com.meta.box.BuildConfig
import jsapi.JsBridgeApi
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPayEntryTest {
    @get:Rule
    val api = AppServices.Server()

    private fun webView(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::webView)

    /** J68/J70 from the membership page: the page's startPay takes an order and pays it with WeChat, which is not installed here, so the page is told it failed (-1). */
    @Test
    fun thePagesWeChatPaymentEndsFailedWithoutWeChat() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(ShareModule.shareModule) // WeChat's handle
            single { ControllerInteractor(get()) }
            single { UserPrivilegeInteractor(app, get(), get(), get(), get()) }
            single { PayInteractorDefinition(this, it) }
        })
        ProjectManagerSingleton.instance = ProjectManager().apply { processType = ProcessKind.hostType }
        val intent = Intent(app, WebActivity::class.java)
            .putExtras(WebActivityArgs("会员", BuildConfig.BASE_URL + "h5/member.html", true, null, null).toBundle())
        val view = webView(Robolectric.buildActivity(WebActivity::class.java, intent).setup().get().window.decorView)!!
        val bridge = shadowOf(view).getJavascriptInterface("MetaX") as JsBridgeApi

        // WeChat (pay type 2), the product "vip" at 600 fen
        val call = JSONObject().put("method", "startPay").put("param", JSONArray(listOf(2, "vip", 600, "", "6", "10", "1000", "2")))
        assertEquals(200, JSONObject(bridge.exec(call.toString())).getInt("code"))

        assertEquals("javascript:paysuccess(-1);", AppServices.await { shadowOf(view).lastLoadedUrl.takeIf { it.startsWith("javascript:paysuccess") } })
    }
}
