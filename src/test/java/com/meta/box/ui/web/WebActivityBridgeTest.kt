package com.meta.box.ui.web

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import apiserver.ApiServer
import com.meta.box.BuildConfig
import com.meta.box.app.MetaApplication
import jsapi.JsBridgeApi
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import app.model.StringListHolder
import apiserver.AppServices
import com.chat.imkfsdk.QuestionTypeChooseDialog
import com.m7.imkfsdk.chat.ChatActivity

/** J79: an H5 page in WebActivity, and the JS bridge ("MetaX") the page calls, in the app the manifest starts (own sandbox). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MetaApplication::class, instrumentedPackages = ["com.meta.box.ui.web"])
class WebActivityBridgeTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun thePageLoadsAndItsBridgeKeepsStringsAndRefusesUnknownMethods() {
        val url = BuildConfig.BASE_URL + "h5/page.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtras(WebActivityArgs("活动", url, true, null, null).toBundle())
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = webView(activity.window.decorView)!!
        assertEquals(url, shadowOf(view).lastLoadedUrl)

        val bridge = shadowOf(view).getJavascriptInterface("MetaX") as JsBridgeApi
        fun call(method: String, vararg params: String) =
            JSONObject(bridge.exec(JSONObject().put("method", method).put("param", org.json.JSONArray(params.toList())).toString()))
        assertEquals(200, call("saveString", "k", "值").getInt("code"))
        assertEquals("值", call("getString", "k").getString("data"))
        assertEquals(502, call("saveString", "k", " ").getInt("code"))
        assertEquals(404, call("noSuchMethod").getInt("code"))
        // no one signed in: the page gets an error answer, not an exception
        assertEquals(502, call("getUserInfo").getInt("code"))
    }

    @Test
    fun aPageOfAnotherSiteTheAppsPageLinksToGetsNoAnswerFromTheBridge() {
        val url = BuildConfig.BASE_URL + "h5/page.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtras(WebActivityArgs("活动", url, true, null, null).toBundle())
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = webView(activity.window.decorView)!!
        val bridge = shadowOf(view).getJavascriptInterface("MetaX") as JsBridgeApi
        fun call(method: String) = JSONObject(bridge.exec(JSONObject().put("method", method).toString())).getInt("code")
        val client = shadowOf(view).webViewClient
        client.onPageStarted(view, "https://other.test/page.html", null)
        assertEquals(403, call("getAppPackageName"))
        client.onPageStarted(view, url, null) // back on the app's page
        assertEquals(200, call("getAppPackageName"))
    }

    @Test
    fun aPageWhoseHostCannotBeFoundShowsTheNetErrorInPlaceOfTheWebView() {
        val url = BuildConfig.BASE_URL + "h5/page.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtras(WebActivityArgs("活动", url, true, null, null).toBundle())
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val view = webView(activity.window.decorView)!!
        val client = shadowOf(view).webViewClient
        client.onReceivedError(view, android.webkit.WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url)
        client.onPageFinished(view, url)
        assertTrue(view.visibility != View.VISIBLE)
    }

    @Test
    fun aRefundOrderListFromThePageOpensCustomerServiceWithTheOrders() {
        val url = BuildConfig.BASE_URL + "h5/page.html"
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtras(WebActivityArgs("退款", url, true, null, null).toBundle())
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val bridge = shadowOf(webView(activity.window.decorView)!!).getJavascriptInterface("MetaX") as JsBridgeApi
        val order = JSONObject().put("gameName", "星际").put("transactionId", "T1001").put("payAmount", "6")
        val request = JSONObject().put("method", "setRefundOrderList").put("asyncCallback", "cb")
            .put("param", org.json.JSONArray().put(org.json.JSONArray().put(order)))
        assertEquals(302, JSONObject(bridge.exec(request.toString())).getInt("code"))

        val dialog = AppServices.await {
            activity.supportFragmentManager.findFragmentByTag("QuestionTypeChooseDialog") as QuestionTypeChooseDialog?
        }
        val items = dialog.requireView().findViewById<RecyclerView>(com.chat.imkfsdk.R.id.rv_items)!!
        items.measure(0, 0)
        items.layout(0, 0, 500, 500)
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val chat = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        val text = (chat.getSerializableExtra("preText") as StringListHolder).strings.single()
        assertTrue(text, text.contains("T1001") && text.contains("星际"))
    }
}
