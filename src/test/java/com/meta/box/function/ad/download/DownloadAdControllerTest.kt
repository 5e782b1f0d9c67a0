package com.meta.box.function.ad.download

import adfree.AdFreeManager
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ad.startAdSdkWith
import app.di.NetworkModule2
import app.kv.DataStores
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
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
 * J77: with a fullscreen video placed at the download-ad position (2), a game's download loads it and shows it over
 * the page; its show restarts the count of downloads since the last shown ad.
 */
// the ad SDK keeps its placements for the process: an own sandbox keeps position 2 empty for InterstitialAdActivityTest
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.function.ad.download"])
class DownloadAdControllerTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLoadedDownloadAdIsShownOverThePage() {
        val app = RuntimeEnvironment.getApplication()
        startAdSdkWith(app, """
            {"lastTimestamp":1,
             "adPlacementList":[{"pos":2,"adLibType":1,"videoType":2,
                "parallelList":[{"unitId":"9002","type":4,"provider":"kuaishou","price":100}]}],
             "globalParameter":{"adProviderList":[{"provider":"kuaishou","appUniqueKey":"ks-app","expireTime":30}]}}
        """.trimIndent(), module { single { AdFreeManager(app) }; single { GameDownloaderInteractor(app, get(), get()) }; includes(NetworkModule2.module) })
        val stores = GlobalContext.get().get<DataStores>()
        stores.getAdTimestampStore().mmkv.putInt("key_download_ad_total_count", 3)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        DownloadAdController(WeakReference(activity), activity, MetaAppInfoEntity(id = 77, packageName = "com.example.game77", appName = "游戏77"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, stores.getAdTimestampStore().mmkv.getInt("key_download_ad_last_count", -1))
    }
}
