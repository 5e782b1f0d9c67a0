package com.meta.android.bobtail.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import apiserver.AppServices
import com.google.android.exoplayer2.Player
import com.meta.android.bobtail.R
import com.meta.android.bobtail.ui.activity.BobRewardVideoActivity
import com.meta.box.ad.entrance.activity.InterModalAdActivity
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J78: after the app's start, a game's rewarded video served by Bobtail (the ad SDK's config names it) reports its pause and resume to the ad server, and is a download ad whose button shows the served app's info. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.android.bobtail.ui"]) // own sandbox: the start-up runs once a process
class BobtailAdStartTest {
    companion object {
        @JvmField
        @ClassRule
        val api = AppServices.ServerBeforeStart {
            adSdkConfig = """
                {"lastTimestamp":1,
                 "adPlacementList":[{"pos":7,"adLibType":1,"videoType":1,"parallelList":[{"unitId":"bob7","type":1,"provider":"bobtail","price":100}]}],
                 "globalParameter":{"adProviderList":[{"provider":"bobtail","appUniqueKey":"bob-app","expireTime":30}]}}
            """.trimIndent()
            val app = mapOf("appName" to "方块世界", "appVersion" to "2.0", "developerName" to "某工作室", "privacyAgreement" to "https://ad.example/privacy")
            bobtailVideoAds["bob7"] = mapOf("id" to "ad78", "title" to "方块世界", "mediaUrl" to "http://localhost:8033/ad/78.mp4",
                "downloadUrl" to "http://localhost:8033/apk/78.apk", "downloadPkg" to "com.example.ad78", "appInfo" to app)
        }
    }

    @Test
    fun aGamesRewardedDownloadAdShowsTheServedAppInfo() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppServices.await { ads2.AdSdkManager.Holder.INSTANCE.adConfigData.getPlacement(7) }
        // the game asks for a rewarded video at its position 7
        val game = Intent().putExtra("mpg_cm_pkg", "com.example.game7").putExtra("mpg_cm_key", "key7").putExtra("mpg_cm_pos", 7)
        Robolectric.buildActivity(InterModalAdActivity::class.java, Intent(app, InterModalAdActivity::class.java).putExtra(Intent.EXTRA_INTENT, game)).setup()
        val player = AppServices.await { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BobRewardVideoActivity::class.java.name } }
        val screen = Robolectric.buildActivity(BobRewardVideoActivity::class.java, player).setup().get()

        // the video plays (ExoPlayer tells the screen's player); the back key's feedback pauses it and closing the feedback resumes it
        val video = screen.soundStateListener as Player.Listener
        video.onPlaybackStateChanged(Player.STATE_READY)
        screen.onBackPressed()
        video.onIsPlayingChanged(false)
        ShadowDialog.getLatestDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        video.onIsPlayingChanged(true)
        AppServices.await { api.server.state.bobtailReports.map { it.get("kind")?.asString }.takeIf { it.containsAll(listOf("ad_show_pause", "ad_show_resume")) } }

        screen.findViewById<TextView>(R.id.reward_get_now)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("方块世界", dialog.findViewById<TextView>(R.id.bobtailAppNameTv)!!.text.toString())
        assertEquals("开发者：某工作室", dialog.findViewById<TextView>(R.id.bobtailDownloadAppDeveloperTv)!!.text.toString())
    }
}
