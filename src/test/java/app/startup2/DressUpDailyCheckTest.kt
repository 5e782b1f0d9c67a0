package app.startup2

import apiserver.AppServices
import apiserver.startAppKoin
import app.interactor.ControllerInteractor
import app.interactor.UserPrivilegeInteractor
import app.kv.DataStores
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J01 (start-up, "privilege" task): the user's dress-up is fetched at the day's first start only. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.startup2.dressup"]) // own sandbox: the ornament toggle is read once a process
class DressUpDailyCheckTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun dressUpIsFetchedOnceADay() {
        val asked = java.util.concurrent.atomic.AtomicInteger()
        api.server.route("GET", "dress/v1/user/use/query") { asked.incrementAndGet(); api.server.ok(emptyMap<String, Any>()) }
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module {
            single { ControllerInteractor(get()) }
            single { UserPrivilegeInteractor(app, get(), get(), get(), get()) }
        })
        val kv = GlobalContext.get().get<DataStores>()
        kv.getDevSettingsStore().mmkv.apply { putBoolean("pandora_toggle_developer_enable", true); putString("control_ornament", "true") }
        val uuid = AppServices.signedIn(api.server, "13800000022").userInfo.value!!.uuid

        // the signed-in user's dress-up is fetched as the privilege interactor starts
        GlobalContext.get().get<UserPrivilegeInteractor>()
        AppServices.await { kv.getDressUpStore().mmkv.getLong("key_user_dress_up_time$uuid", 0L).takeIf { it > 0 } }
        Thread.sleep(1000)
        asked.set(0)

        // a start later the same day
        UserPrivilegeInit.INSTANCE.invoke()
        Thread.sleep(1500)

        assertEquals(0, asked.get())
    }
}
