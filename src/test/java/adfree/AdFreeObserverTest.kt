package adfree

import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class AdFreeObserverTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theAdScreenOfAListedGameClosesOnResumeForAMember() {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        val manager = AdFreeManager(app)
        startKoin { modules(module { single { manager } }) }
        val user = manager.privilegeKv.getKeySuffix() // the uuid an earlier test in this sandbox may have left
        manager.privilegeKv.metaAppMmkv.putInt("game_ad_free_count$user", 0) // its uses today are not this test's
        manager.privilegeKv.metaAppMmkv.putStringSet("remove_ad_list$user", setOf("com.game.listed"))
        manager.privilegeKv.metaAppMmkv.putLong("key_user_ad_privilege_all_time:$user", System.currentTimeMillis() / 1000 + 86400)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val removed = mutableListOf<String>()
        val observer = AdFreeObserver(WeakReference(controller.get()), "com.game.listed", true, "8", false)
        observer.purchaseCallback = PurchaseCallbacks { removed.add("ad removed") }

        controller.start().resume()

        assertEquals(listOf("ad removed"), removed)
        assertTrue(controller.get().isFinishing)
    }
}
