package com.meta.android.bobtail.ui

import android.app.Activity
import apiserver.AppServices
import com.meta.android.bobtail.BobtailApi
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.meta.android.bobtail.R
import com.meta.android.bobtail.ads.api.ad.IFullScreenVideoAd
import com.meta.android.bobtail.ads.api.ad.IRewardVideoAd
import com.meta.android.bobtail.ads.api.base.IBaseAdInfo
import com.meta.android.bobtail.ads.api.listener.IAdInteractionListener
import com.meta.android.bobtail.ads.api.param.AdRequestParam
import com.meta.android.bobtail.ads.api.param.AdVideoPlayParam
import com.meta.android.bobtail.ui.activity.BobFullScreenActivity
import com.meta.android.bobtail.ui.activity.BobRewardVideoActivity
import com.meta.android.bobtail.util.ContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J78: a video ad loaded from the ad server (BobtailApi's request manager), shown through the SDK's ad object, opens its player screen. */
@RunWith(RobolectricTestRunner::class)
class BobVideoAdActivitiesTest {
    @get:Rule
    val api = AppServices.Server()
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Serves the ad on the unit, loads it the way the app's adapters do and waits for the answer. */
    private fun load(unit: String, reward: Boolean, extra: Map<String, Any> = emptyMap()): IBaseAdInfo<*> {
        api.server.state.bobtailVideoAds[unit] = extra + mapOf("id" to "ad78", "title" to "方块世界", "intro" to "建造你的世界",
            "mediaUrl" to "http://localhost:8033/ad/78.mp4", "webUrl" to "https://ad.example/landing78")
        var loaded: IBaseAdInfo<*>? = null
        val param = AdRequestParam.Builder().setUnitId(unit).build()
        val requests = BobtailApi.get().requestManager
        if (reward) requests.loadRewardVideoAd(param, object : IRewardVideoAd.RewardVideoListener {
            override fun onAdLoaded(ad: IBaseAdInfo<*>) { loaded = ad }
            override fun onError(code: Int, msg: String?) = throw AssertionError("$code $msg")
        }) else requests.loadFullScreenVideoAd(param, object : IFullScreenVideoAd.FullScreenVideoListener {
            override fun onAdLoaded(ad: IBaseAdInfo<*>) { loaded = ad }
            override fun onError(code: Int, msg: String?) = throw AssertionError("$code $msg")
        })
        val end = System.currentTimeMillis() + 10_000
        while (loaded == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        return loaded!!
    }

    private class Events : IAdInteractionListener.IVideoAdInteractionListener.IRewardVideoInteractionListener,
        IAdInteractionListener.IVideoAdInteractionListener.IFsVideoInteractionListener {
        val seen = mutableListOf<String>()
        override fun onAdShow() { seen += "show" }
        override fun onAdClicked() { seen += "click" }
        override fun onAdClose() { seen += "close" }
        override fun onAdShowError(code: Int, msg: String?) { seen += "error $code" }
        override fun onAdComplete() { seen += "complete" }
        override fun onVideoReward() { seen += "reward" }
        override fun onShowSkip() { seen += "skip shown" }
        override fun onClickSkip() { seen += "skip" }
    }

    @Test
    fun rewardAdOpensItsPlayerAndTheRewardButtonOpensTheLandingPage() {
        ContextHolder.init(host)
        val ad = load("pos78", reward = true) as IRewardVideoAd
        val events = Events()
        ad.setInteractionListener(events)

        ad.showAd(host, AdVideoPlayParam.Builder().build())
        val started = shadowOf(host).nextStartedActivity
        assertEquals(BobRewardVideoActivity::class.java.name, started.component!!.className)
        // the app declares the screen, so the system can start it
        assertNotNull(host.packageManager.resolveActivity(started, 0))
        val screen = Robolectric.buildActivity(BobRewardVideoActivity::class.java, started).setup().get()

        assertFalse(screen.isFinishing)
        assertEquals("方块世界", screen.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        val reward = screen.findViewById<TextView>(R.id.reward_get_now)!!
        assertEquals("立即领取奖励", reward.text.toString())
        // a web ad: the reward button opens its landing page over the video
        reward.performClick()
        assertEquals(listOf("click"), events.seen)
        val landing = screen.findViewById<View>(R.id.landingPageView)!!
        assertTrue((landing as com.meta.android.bobtail.ui.view.LandingPageView).isShowing)
        assertEquals("https://ad.example/landing78", shadowOf(landing.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
    }

    @Test
    fun rewardDownloadAdsDetailPageDownloadButtonStartsTheDownload() {
        ContextHolder.init(host)
        val app = mapOf("appName" to "方块世界", "privacyAgreement" to "https://ad.example/privacy")
        val ad = load("pos82", reward = true, mapOf("downloadUrl" to "http://localhost:8033/apk/82.apk", "appInfo" to app)) as IRewardVideoAd
        ad.showAd(host, AdVideoPlayParam.Builder().build())
        val screen = Robolectric.buildActivity(BobRewardVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.findViewById<TextView>(R.id.reward_get_now)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bobtailDownloadAppDetailTv)!!.performClick()
        val detail = ShadowDialog.getLatestDialog()
        detail.findViewById<TextView>(R.id.bobtailDownloadAppBtn)!!.performClick()
        assertFalse(detail.isShowing)
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fullScreenAdOpensItsPlayerAndTakesFeedback() {
        ContextHolder.init(host)
        val ad = load("pos79", reward = false) as IFullScreenVideoAd

        ad.showAd(host, AdVideoPlayParam.Builder().build())
        val started = shadowOf(host).nextStartedActivity
        assertEquals(BobFullScreenActivity::class.java.name, started.component!!.className)
        // the app declares the screen, so the system can start it
        assertNotNull(host.packageManager.resolveActivity(started, 0))
        val screen = Robolectric.buildActivity(BobFullScreenActivity::class.java, started).setup().get()

        assertFalse(screen.isFinishing)
        assertEquals(null, screen.findViewById<View>(R.id.reward_get_now))
        screen.findViewById<TextView>(R.id.feedbackTv)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        dialog.listView.performItemClick(null, 2, 2)
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        screen.findViewById<TextView>(R.id.feedbackTv)!!.performClick()
        assertEquals("您已提交过反馈", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun fullScreenAdShownAndLeftReportsToTheAdServer() {
        ContextHolder.init(host)
        val ad = load("pos80", reward = false) as IFullScreenVideoAd
        ad.showAd(host, AdVideoPlayParam.Builder().build())
        val screen = Robolectric.buildActivity(BobFullScreenActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.onBackPressed()
        val kinds = { api.server.state.bobtailReports.mapNotNull { it.get("kind")?.asString } }
        val end = System.currentTimeMillis() + 5000
        while (!kinds().containsAll(listOf("ad_show_request", "ad_video_exit")) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(kinds().toString(), kinds().containsAll(listOf("ad_show_request", "ad_video_exit")))
    }

    @Test
    fun rewardAdClickPingsTheDspClickMonitorUrls() {
        ContextHolder.init(host)
        val monitor = com.meta.box.BuildConfig.BASE_URL + "ad/v1/bobtail/monitor/click81"
        val ad = load("pos81", reward = true, mapOf("clickMonitorUrlList" to listOf(monitor))) as IRewardVideoAd
        ad.showAd(host, AdVideoPlayParam.Builder().build())
        val screen = Robolectric.buildActivity(BobRewardVideoActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        screen.findViewById<TextView>(R.id.reward_get_now)!!.performClick()
        val end = System.currentTimeMillis() + 5000
        while (api.server.state.bobtailMonitorHits.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        assertEquals(listOf("/ad/v1/bobtail/monitor/click81"), api.server.state.bobtailMonitorHits)
    }
}
