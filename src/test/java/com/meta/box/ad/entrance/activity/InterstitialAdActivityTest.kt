package com.meta.box.ad.entrance.activity

import ad.bridge.AdState
import adfree.AdFreeManager
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import apiserver.startAppKoin
import app.di.NetworkModule2
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import app.kv.DataStores
import com.google.android.exoplayer2.Player
import com.meta.box.ad.relive.ReliveManager
import com.meta.box.ad.relive.ReliveVideoActivity
import com.meta.box.ad.relive.VideoPlayerFragment
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.ad.download.DownloadAdController
import com.meta.box.party.R
import core.client.MetaCore
import game.GameHelper
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J26: the interstitial a game asks for before it goes on; with no ad placed at its position (and
 * no relive picture to stand in) the game is told the ad failed (event 2) and the screen closes.
 */
// The ad layer keeps its state in singletons for the process: an own sandbox (instrumenting the ad
// package sets one apart) starts it as a fresh app process would.
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.ad"])
class InterstitialAdActivityTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun startAdLayer(): Application {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { AdFreeManager(app) }; single { GameDownloaderInteractor(app, get(), get()) }; includes(NetworkModule2.module) })
        MetaCore.get().startup(app)
        // the container is up, as VirtualCore.init leaves it at startup (broadcasts to the game go through it)
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        return app
    }

    @Test
    fun anInterstitialWithNoAdTellsTheGameItFailedAndCloses() {
        val app = startAdLayer()
        val intent = Intent(app, InterstitialAdActivity::class.java)
            .putExtra("mpg_cm_pkg", "com.example.game10")
            .putExtra("mpg_cm_pos", 10)

        val activity = Robolectric.buildActivity(InterstitialAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val callback = shadowOf(app).broadcastIntents.single { it.action == "com.example.game10.mpg.interstitial.callback" }
        assertEquals(2, callback.getIntExtra("callback_event", 0))
    }

    /** J73: a repackaged game's rewarded video (position 901) with no ad filled goes back to the game and frees the one-ad flag. */
    @Test
    fun aRepackGameRewardedVideoWithNoAdClosesAndFreesTheShowFlag() {
        val app = startAdLayer()
        val intent = Intent(app, RepackGameAdActivity::class.java).putExtra("packagename", "com.example.game901")

        val activity = Robolectric.buildActivity(RepackGameAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertFalse(AdState.isShowing)
    }

    /** J73: a game's rewarded ad (InterModalAdActivity) with no ad filled falls back to the relive video of a valid material. */
    @Test
    fun aRewardedAdWithNoAdFallsBackToTheReliveVideo() {
        val app = startAdLayer()
        ReliveManager.liveAdOpen = true
        ReliveManager.setConfigs(listOf(ReliveAdConfigInfo("m73", "https://cdn.example/m73.mp4", "", "", "", "", "com.example.app73", "", null, 3, 0L)
            .apply { expirationTimeLong = System.currentTimeMillis() + 60_000 }))
        val game = Intent().putExtra("mpg_cm_pkg", "com.example.game73").putExtra("mpg_cm_key", "key73").putExtra("mpg_cm_pos", 73)
        val intent = Intent(app, InterModalAdActivity::class.java).putExtra(Intent.EXTRA_INTENT, game)

        val activity = Robolectric.buildActivity(InterModalAdActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val relive = shadowOf(activity).nextStartedActivity
        assertEquals(ReliveVideoActivity::class.java.name, relive.component?.className)
        assertEquals("https://cdn.example/m73.mp4", (relive.getSerializableExtra(ReliveVideoActivity.EXTRA_CONFIG) as ReliveAdConfigInfo).materialVideoUrl)
    }

    private fun gameEvents(app: Application, gamePkg: String) =
        shadowOf(app).broadcastIntents.filter { it.action == "$gamePkg.mpg.cm.callback" }.map { it.getIntExtra("callback_event", 0) }

    /**
     * J75: a game's rewarded ad with no ad filled, on a day the brand video is due, plays the brand video; its close shows only
     * after the countdown, and closing before the end tells the game the ad was skipped (2).
     */
    @Test
    fun theBrandVideoInPlaceOfAMissingAdTellsTheGameItWasSkippedWhenClosedEarly() {
        val app = startAdLayer()
        GameHelper.needShowDay = 1
        try {
            val game = Intent().putExtra("mpg_cm_pkg", "com.example.game75").putExtra("mpg_cm_key", "key75").putExtra("mpg_cm_pos", 75)
            val adScreen = Robolectric.buildActivity(InterModalAdActivity::class.java, Intent(app, InterModalAdActivity::class.java).putExtra(Intent.EXTRA_INTENT, game)).setup().get()
            shadowOf(Looper.getMainLooper()).idle()

            val activity = Robolectric.buildActivity(BrandVideoActivity::class.java, shadowOf(adScreen).nextStartedActivity).setup().get()
            val close = activity.findViewById<View>(R.id.iv_close)!!
            assertEquals(View.GONE, close.visibility)
            shadowOf(Looper.getMainLooper()).idleFor(4100, TimeUnit.MILLISECONDS)
            assertEquals(View.VISIBLE, close.visibility)
            close.performClick()

            assertTrue(activity.isFinishing)
            assertEquals(2, gameEvents(app, "com.example.game75").last())
        } finally {
            GameHelper.needShowDay = 0
        }
    }

    /** J76: the relive video ReliveManager.startRelive shows counts as shown (on the stored material); closing it once it ended rewards the game (show 1, reward 4, close 5). */
    @Test
    fun closingTheEndedReliveVideoRewardsTheGame() {
        val app = startAdLayer()
        val config = ReliveAdConfigInfo("m76", "https://cdn.example/m76.mp4", "", "", "", "", "com.example.app76", "", null, 3, 0L)
        ReliveManager.setConfigs(listOf(config))
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReliveManager.startRelive(game, "com.example.game76", "key76", 76, config)

        // the screen gets the intent through the system, its material a copy
        val parcel = android.os.Parcel.obtain().apply { shadowOf(game).nextStartedActivity.writeToParcel(this, 0); setDataPosition(0) }
        val activity = Robolectric.buildActivity(ReliveVideoActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup().get()
        val player = activity.supportFragmentManager.findFragmentById(R.id.fl_relive_video) as VideoPlayerFragment
        assertEquals("https://cdn.example/m76.mp4", player.requireArguments().getString("url"))
        assertEquals(1, ReliveManager.getConfigs().single().curShowTimes)
        player.onPlaybackStateChanged(Player.STATE_ENDED)
        activity.findViewById<View>(R.id.tv_relive_close)!!.performClick()

        assertTrue(activity.isFinishing)
        assertEquals(listOf(1, 4, 5), gameEvents(app, "com.example.game76"))
    }

    /**
     * J77: a game's download, once the download-ad policy lets an ad through (enough triggers counted), marks today's download
     * ad (the launch splash ad is then skipped) and counts the trigger; with no ad filled the game hears the ad failed (3); the game's download card shows on the page.
     */
    @Test
    fun aDownloadAdLetThroughByThePolicyIsMarkedForTodayAndItsFailureReported() {
        val app = startAdLayer()
        ReliveManager.liveAdOpen = false
        val stores = GlobalContext.get().get<DataStores>()
        stores.getAdTimestampStore().mmkv.putInt("key_download_ad_total_count", 3)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        DownloadAdController(WeakReference(activity), activity, MetaAppInfoEntity(id = 77, packageName = "com.example.game77", appName = "游戏77"))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(stores.getSplashAdStore().isDownloadAdToday())
        assertEquals(4, stores.getAdTimestampStore().mmkv.getInt("key_download_ad_total_count", 0))
        assertEquals(listOf(3), gameEvents(app, "com.example.game77"))
        // the download card with the game's name stays on the page
        assertEquals("游戏77", activity.findViewById<android.widget.TextView>(R.id.tvLoadGameName)!!.text.toString())
    }
}
