package app.startup2

import apiserver.AppServices
import apiserver.startAppKoin
import app.interactor.ControllerInteractor
import app.interactor.UserPrivilegeInteractor
import app.kv.DataStores
import com.meta.box.data.model.ttai.TTaiConfig
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J01 (start-up, "privilege" task): the member operations configs and the daily ad-free passes are fetched and kept where the ad-free rules and the pay panel read them. */
@RunWith(RobolectricTestRunner::class)
class UserPrivilegeInitTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun startupKeepsTheMemberConfigs() {
        api.server.state.ttaiConfigs[114] = TTaiConfig(114, 1, "7")
        api.server.state.ttaiConfigs[888] = TTaiConfig(888, 1, "乐币支付立减")
        api.server.state.adPassCount = 3
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { ControllerInteractor(get()) }
            single { UserPrivilegeInteractor(app, get(), get(), get(), get()) }
        })

        UserPrivilegeInit.INSTANCE.invoke()

        val kv = GlobalContext.get().get<DataStores>()
        assertEquals(7, AppServices.await { kv.getAdFreeStore().metaAppMmkv.getInt("key_member_exposure_count", 0).takeIf { it == 7 } })
        assertEquals("乐币支付立减", kv.getProfileMmkvHolder().mmkv.getString("key_le_coin_pay_text", null))
        assertEquals(3, AppServices.await { kv.getAdFreeStore().getAdFreeCountOneDay().takeIf { it == 3 } })
    }
}
