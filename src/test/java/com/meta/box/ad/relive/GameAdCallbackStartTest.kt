package com.meta.box.ad.relive

import android.app.Activity
import android.view.View
import apiserver.ApiServer
import apiserver.AppServices
import app.hotfix2.PluginBootstrap
import cg.ProjectManagerSingleton
import com.google.android.exoplayer2.Player
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.main.MainActivityStartTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J76: after the app's start (the container's plugin loaded), a game's ad callbacks reach its `<pkg>.mpg.cm.callback` broadcast. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityStartTest.AgreedEarlier::class, instrumentedPackages = ["com.meta.box.ad.relive"]) // own sandbox: the start-up runs once a process
class GameAdCallbackStartTest {
    private val api = ApiServer().start()

    @After
    fun stopApi() {
        api.stop()
    }

    @Test
    fun theReliveVideoTellsTheGameShowRewardAndClose() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppServices.await { ProjectManagerSingleton.instance!!.findProject("onCreate").deferred?.takeIf { it.isCompleted } }
        AppServices.await { PluginBootstrap.started.takeIf { it } }

        val config = ReliveAdConfigInfo("m41", "https://cdn.example/m41.mp4", "", "", "", "", "com.example.app41", "", null, 3, 0L)
        ReliveManager.setConfigs(listOf(config))
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        ReliveManager.startRelive(game, "com.example.game41", "key41", 41, config)
        val activity = Robolectric.buildActivity(ReliveVideoActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.fl_relive_video) as VideoPlayerFragment).onPlaybackStateChanged(Player.STATE_ENDED)
        activity.findViewById<View>(R.id.tv_relive_close)!!.performClick()

        val events = shadowOf(app).broadcastIntents.filter { it.action == "com.example.game41.mpg.cm.callback" }.map { it.getIntExtra("callback_event", 0) }
        assertEquals(listOf(1, 4, 5), events)
    }
}
