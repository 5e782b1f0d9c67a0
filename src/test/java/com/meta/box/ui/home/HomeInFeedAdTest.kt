package com.meta.box.ui.home

import ad.feed.InFeedAdController
import ad.feed.LoadResultHandler
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import apiserver.AppServices
import apiserver.startAppKoin
import app.di.DataModule
import app.di.ViewModelModules
import com.meta.box.function.ad.feed.InFeedAdLoadStatus
import com.meta.box.party.R
import home.GameDownloadViewModelDelegate
import home.PlayedGameSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J77: when the in-feed ad of a home feed row has loaded, the home screen redraws that row with the ad's view in it. */
@RunWith(RobolectricTestRunner::class)
class HomeInFeedAdTest {
    @get:Rule
    val api = AppServices.Server()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aLoadedInFeedAdShowsInItsRow() {
        InFeedAdController.taskMap.clear()
        // the feed's second row (game 1002) is an ad row
        api.server.state.feedAdGames += 1002L
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            includes(ViewModelModules.viewModelModule, DataModule.dataModule)
            factory<PlayedGameSource> { GameDownloadViewModelDelegate(get()) }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commitNow()
        val task = AppServices.await { InFeedAdController.taskMap[1] }
        shadowOf(Looper.getMainLooper()).idle()

        // the ad SDK hands back a loaded ad view for the row (as InFeedAdCallback.onLoaded does)
        val adView = TextView(activity).apply { text = "广告" }
        InFeedAdController.viewMap[1] = adView
        task.info.inFeedAdLoadStatus = InFeedAdLoadStatus.LOAD_SUCCESS
        LoadResultHandler(task.copy(loadStatus = InFeedAdLoadStatus.LOAD_SUCCESS))

        assertEquals(R.id.in_feed_ad_layout, AppServices.await { adView.parent as android.view.View? }.id)
    }
}
