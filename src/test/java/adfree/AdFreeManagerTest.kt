package adfree

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdFreeManagerTest {

    @Test
    fun aGameAdIsRemovedOnlyForAMemberInAListedGameWhoseAdTypeIsNotBlocked() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val manager = AdFreeManager(RuntimeEnvironment.getApplication())
        val kv = manager.privilegeKv.metaAppMmkv
        kv.allKeys()?.forEach { kv.removeValueForKey(it) } // the store outlives other test classes in this sandbox
        val user = manager.privilegeKv.getKeySuffix() // the uuid an earlier test in this sandbox may have left
        kv.putStringSet("remove_ad_list$user", setOf("com.game.listed"))
        val ask = { listOf("com.game.listed", "com.game.other").map { manager.isRemoveAdByGame(it, "reward") } }

        assertEquals(listOf(false, false), ask()) // no membership
        kv.putLong("key_user_ad_privilege_all_time:$user", System.currentTimeMillis() / 1000 + 86400)
        assertEquals(listOf(true, false), ask())
        kv.putInt("game_ad_free_count$user", 20) // today's allowance used up
        assertEquals(listOf(false, false), ask())
        kv.putInt("game_ad_free_count$user", 0)
        kv.putString("block_ad_game", """{"com.game.listed":["x"]}""")
        kv.putStringSet("block_ad_type", setOf("reward"))
        assertEquals(listOf(false, false), ask())
    }
}
