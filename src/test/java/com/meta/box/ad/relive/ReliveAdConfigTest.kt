package com.meta.box.ad.relive

import apiserver.AppServices
import app.interactor.AccountInteractor
import app.interactor.AdReportInteractor
import app.interactor.DeviceInteractor
import app.kv.DataStores
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

/** J76: with the relive switch on, the materials are fetched and kept with their deadline, then the game blacklist. */
@RunWith(RobolectricTestRunner::class)
class ReliveAdConfigTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun materialsAreKeptUntilTheirDeadlineAndTheBlacklistIsStored() {
        val start = System.currentTimeMillis()
        api.server.state.reliveAds += ReliveAdConfigInfo("m1", "v.mp4", "i.png", "o.png", "p.png", "", "com.ad.app", "", null, 3, 2)
        api.server.state.reliveBlacklist = "com.game.a"
        val koin = AppServices.start()
        val dev = koin.get<DataStores>().getDevSettingsStore().mmkv
        dev.putBoolean("pandora_toggle_developer_enable", true)
        dev.putString("control_live_ad_open", "true")
        koin.loadModules(listOf(module {
            single { DeviceInteractor(get(), get(), get()) }
            single { AccountInteractor(get(), get(), get(), get()) }
            single { app.di.DeviceInfo2(get(), get(), get(), get()) }
        }))
        AdReportInteractor(koin.get(), koin.get(), koin.get(), koin.get()).requestLiveAdConfig(0)

        assertEquals("com.game.a", AppServices.await { ReliveManager.getStore().kv.getString("live_ad_game_blacklist", null) })
        val kept = ReliveManager.getConfigs().single()
        assertEquals("m1", kept.materialId)
        assertTrue(kept.expirationTimeLong >= start + 2 * 3600_000L)
        assertTrue(ReliveManager.isValid())
    }
}
