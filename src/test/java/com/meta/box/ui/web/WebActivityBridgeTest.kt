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
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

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
    }
}
