package raldeno

import adfree.AdFreeManager
import apiserver.AppServices
import apiserver.startAppKoin
import app.interactor.ControllerInteractor
import app.interactor.UserPrivilegeInteractor
import app.di.PayInteractorDefinition
import app.hotfix2.HotfixConfig
import app.hotfix2.PluginBootstrap
import app.lifecycle.VirtualCore
import app.pay.PayController
import com.meta.p4n.tags.enums.initialize.ProcessType
import com.meta.box.data.model.pay.PayParams
import com.meta.box.data.model.privilege.UserPrivilegeInfo
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdFreePrivilegeManagerTest {
    @get:Rule
    val api = AppServices.Server()

    /** J70, buying the membership: once the order is paid, the result poll loads the membership and the listed game's ads go. */
    @Test
    fun aPaidOrderBringsTheMembershipIn() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { ControllerInteractor(get()) }
            single { UserPrivilegeInteractor(app, get(), get(), get(), get()) }
            single { PayInteractorDefinition(this, it) }
        })
        // the container is up in the host process, as VirtualCore.init leaves it (a saved privilege turns its VIP features on)
        VirtualCore::class.java.getDeclaredField("processType").apply { isAccessible = true }.set(null, ProcessType.H)
        HotfixConfig.baseDir = app.filesDir
        HotfixConfig.hostName = "1.0"
        HotfixConfig.ctx = app
        PluginBootstrap.started = true
        val adFree = AdFreeManager(app)
        val user = adFree.privilegeKv.getKeySuffix() // the uuid an earlier test in this sandbox may have left
        adFree.privilegeKv.metaAppMmkv.putLong("key_user_ad_privilege_all_time:$user", 0)
        adFree.privilegeKv.metaAppMmkv.putStringSet("remove_ad_list$user", emptySet())
        // the pay service took the money (a test's say only) and the membership runs 30 days
        api.server.state.paidOrders += "order-vip70"
        api.server.state.adPrivilege = UserPrivilegeInfo(listOf("com.game.listed"), System.currentTimeMillis() / 1000 + 30 * 86400)
        val results = java.util.concurrent.CopyOnWriteArrayList<String>() // told from the poll's IO thread
        val manager = AdFreePrivilegeManager()
        manager.listener = object : AdFreePrivilegeManager.Listener2 {
            override fun onResult(tag: String, message: PayParams?) { results += "$tag ${message?.orderCode}" }
        }
        val ask = { adFree.isAdFreeVipForGame("com.game.listed") }
        assertEquals(false, ask())

        PayController.paying.set(true) // as PayController.launch leaves it while the pay app answers
        manager.startPolling(PayParams(orderCode = "order-vip70"))

        assertEquals("order-vip70 order-vip70", AppServices.await { results.firstOrNull() })
        assertEquals(listOf(true, false), listOf(ask(), PayController.isPaying()))
        adFree.privilegeKv.metaAppMmkv.putLong("key_user_ad_privilege_all_time:$user", 0) // MMKV outlives the test
    }
}
