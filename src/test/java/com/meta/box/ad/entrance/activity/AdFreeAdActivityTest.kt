package com.meta.box.ad.entrance.activity

import adfree.AdFreeManager
import android.content.Intent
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
        manager.privilegeKv.metaAppMmkv.putLong("key_user_ad_privilege_all_time:", 0)
    }

    /** J70: the ad a game asks for is left out for an ad-free member in a listed game (one of the day's uses) and not for others; the screen always closes. */
    @Test
    fun aMembersAdIsLeftOutAndCountedOthersAreNot() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { manager } })
        val kv = manager.privilegeKv.metaAppMmkv
        kv.putStringSet("remove_ad_list", setOf("com.game.listed"))
        kv.putLong("key_user_ad_privilege_all_time:", System.currentTimeMillis() / 1000 + 86400)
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
