package com.meta.box.function.ad.receiver

import ad.banner.BannerAdManager
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.Process
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import apiserver.AppServices
import app.hotfix2.PluginBootstrap
import app.lifecycle.VirtualCore
import com.meta.android.bobtail.ui.view.BannerAdView
import com.meta.box.StartProgram
import com.meta.box.ad.entrance.activity.BrandVideoActivity
import com.meta.box.ad.entrance.activity.InterModalAdActivity
import com.meta.box.party.R
import com.meta.box.ui.detail.origin.GameDetailFragment
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import com.meta.box.ui.view.DownloadProgressButton
import core.client.GameActivity
import core.client.InstallManager
import game.GameHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.concurrent.TimeUnit

/** J74, J75 from the app's later start: a game's banner broadcast shows the ad server's banner over the game, and its close takes it off; another game started ends it (J26); a game started from its page that asks for an ad with none to show gets the brand video, with the ad-free entry over it that opens the recharge page (J70). */
@RunWith(RobolectricTestRunner::class)
class GameAdsStartTest {
    companion object {
        // the banner position 555 filled by Bobtail's unit 8001; the remote toggles: the brand video shown on 1 day
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            pandoraToggles["control_ad_remove"] = "0" // the ad-free entry offered over each ad
            adSdkConfig = """{"lastTimestamp":1,"adPlacementList":[{"pos":555,"adLibType":4,"parallelList":[{"unitId":"8001","type":5,"provider":"bobtail","price":100}]}],
                "globalParameter":{"adProviderList":[{"provider":"bobtail","appUniqueKey":"bob-app","expireTime":30}]}}"""
            pandoraToggles["brand_video"] = "1"
        }
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    @Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["ad.callback"]) // own sandbox: the start-up runs once a process
    fun aGamesBannerBroadcastShowsTheBannerOverTheGame() {
        val app = RuntimeEnvironment.getApplication()
        start()
        AppServices.await { PluginBootstrap.started.takeIf { it } }
        val picture = File(app.cacheDir, "banner.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        api.server.state.bobtailAds["8001"] = mapOf("id" to "bn1", "requestId" to "r1", "title" to "方块世界", "mediaUrl" to picture.path)
        // the container runs the installed game in a process named after its package
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo("com.game.demo", Process.myPid(), null)))
        fun play(pkg: String): GameActivity {
            InstallManager.get().accept(pkg, null)
            VirtualCore.launchApp(pkg)
            return Robolectric.buildActivity(GameActivity::class.java, AppServices.await { shadowOf(app).nextStartedActivity?.takeIf { it.getStringExtra(Intent.EXTRA_PACKAGE_NAME) == pkg } }).setup().get()
        }
        val game = play("com.game.demo")
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        AppServices.await { BannerAdReceiver.initSuccess.takeIf { it } }

        game.sendBroadcast(Intent("com.game.demo.banner.ad").putExtra("mpg_cm_key", "k1").putExtra("mpg_cm_pkg", "com.game.demo").putExtra("mpg_cm_pos", 555))
        // the game is told its banner shows: the banner's window is over the game's, holding the server's Bobtail banner
        AppServices.await { shadowOf(app).broadcastIntents.firstOrNull { it.action == "com.game.demo.mpg.banner.callback" && it.getIntExtra("callback_event", 0) == 1 } }
        val banner = BannerAdManager.bannerRef!!.get()!!
        assertTrue(banner.isAttachedToWindow && banner.findViewById<FrameLayout>(R.id.flAdContainer)!!.getChildAt(0) is BannerAdView)
        assertEquals(game.windowManager, BannerAdManager.windowManager)
        // the game closes its banner
        game.sendBroadcast(Intent("com.game.demo.banner.ad.operation").putExtra("mpg_cm_pkg", "com.game.demo").putExtra("mpg_cm_banner_operation", 1))
        AppServices.await { banner.takeIf { !it.isAttachedToWindow } }
        // J26: another game started ends the running one (a process each on a device)
        play("com.game.two")
        assertTrue(game.isDestroyed)
    }

    @Test
    @Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["ad.fullscreen"])
    fun aGameStartedFromItsPageWithNoAdToShowPlaysTheBrandVideo() {
        val activity = start()
        // the feed's first game, 游戏1, opens its detail page; downloaded, installed and started by its button
        AppServices.await { activity.findViewById<RecyclerView?>(R.id.rv)?.let { feed -> feed.children.firstOrNull { row -> ArrayList<View>().also { row.findViewsWithText(it, "游戏1", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } } }.performClick()
        val page = AppServices.await { activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as? GameDetailFragment }
        AppServices.await { page.getCurrentGameInfo().apkUrl }
        val button = page.binding.dpnGameDetailStartGame
        button.performClick()
        AppServices.await { button.getState().takeIf { it == DownloadProgressButton.STATE_FINISH } }
        button.performClick()
        AppServices.await { GameHelper.needShowDay.takeIf { it == 1 } } // the launch reads the brand video toggle

        // the game asks for a rewarded ad; no ad is configured for it
        val ask = Intent().putExtra("mpg_cm_pkg", page.getCurrentGameInfo().packageName).putExtra("mpg_cm_key", "key75").putExtra("mpg_cm_pos", 75)
        val adScreen = Robolectric.buildActivity(InterModalAdActivity::class.java, Intent(activity, InterModalAdActivity::class.java).putExtra(Intent.EXTRA_INTENT, ask)).setup().get()
        val started = AppServices.await { shadowOf(adScreen).peekNextStartedActivity()?.takeIf { it.component?.className == BrandVideoActivity::class.java.name } }
        val video = Robolectric.buildActivity(BrandVideoActivity::class.java, started).setup().get()
        assertTrue(video.findViewById<View>(R.id.player_view)!!.isShown)
        assertTrue(video.findViewById<View>(R.id.tv_share)!!.isShown)
        // J70: the ad-free entry shown over the video opens the membership's recharge page
        (AppServices.await { StartProgram.windows().firstNotNullOfOrNull { it.findViewById<View?>(R.id.img_ad_free) } }.parent as View).performClick()
        val recharge = AppServices.await { shadowOf(adScreen).nextStartedActivity?.takeIf { it.action == "com.meta.box.ui.web.jump" } }
        assertTrue(recharge.getStringExtra("url")!!.endsWith("?source=ad&type=1"))
    }
}
