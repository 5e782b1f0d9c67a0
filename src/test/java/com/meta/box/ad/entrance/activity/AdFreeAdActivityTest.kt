package com.meta.box.ad.entrance.activity

import adfree.AdFreeManager
import android.content.Intent
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import apiserver.startAppKoin
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdFreeAdActivityTest {
    private val manager by lazy { AdFreeManager(RuntimeEnvironment.getApplication()) }

    @After
    fun tearDown() {
        stopKoin()
        // the membership is kept in MMKV, which outlives the test
        manager.privilegeKv.metaAppMmkv.putLong("key_user_ad_privilege_all_time:" + manager.privilegeKv.getKeySuffix(), 0)
    }

    /** J70: the ad a game asks for is left out for an ad-free member in a listed game (one of the day's uses) and not for others; the screen always closes. */
    @Test
    fun aMembersAdIsLeftOutAndCountedOthersAreNot() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { manager } })
        // the container is up, as VirtualCore.init leaves it at startup (the screen's close goes through it)
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        val kv = manager.privilegeKv.metaAppMmkv
        // the keys end with the uuid an earlier test in this JVM may have left, whose uses today (of a day's allowance an earlier start may have cut to 3) are not this test's
        val user = manager.privilegeKv.getKeySuffix()
        kv.putInt("game_ad_free_count$user", 0)
        kv.putStringSet("remove_ad_list$user", setOf("com.game.listed"))
        kv.putLong("key_user_ad_privilege_all_time:$user", System.currentTimeMillis() / 1000 + 86400)
        val used = { manager.privilegeKv.getAdFreeCountToday() }
        val ask = { pkg: String ->
            Robolectric.buildActivity(AdFreeAdActivity::class.java, Intent(app, AdFreeAdActivity::class.java).putExtra("packagename", pkg)).create().get()
        }
        val before = used()

        assertTrue(ask("com.game.other").isFinishing)
        assertEquals(before, used())
        assertTrue(ask("com.game.listed").isFinishing)
        assertEquals(before + 1, used())
    }
}
