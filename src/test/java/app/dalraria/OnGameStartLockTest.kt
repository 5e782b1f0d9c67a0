package app.dalraria

import apiserver.AppServices
import apiserver.LockArea
import app.kv.DataStores
import com.meta.box.data.model.lockarea.LockEventEntity
import com.meta.box.data.model.lockarea.LockInfoEntity
import com.meta.box.function.dalraria.db.LockEventDBImpl
import com.meta.box.function.dalraria.db.LockInfoDBImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J26: at a game start the lock switches due for the game-start event are asked of the server
 * for this location; its answer is stored (hit: locked, with the cool-down), and a failed request
 * doubles each switch's cool-down.
 */
@RunWith(RobolectricTestRunner::class)
class OnGameStartLockTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun aGameStartStoresTheServersLockAndAFailureBacksOff() {
        AppServices.signedIn(api.server, "13900000026")
        LockController.application = RuntimeEnvironment.getApplication()
        val store = GlobalContext.get().get<DataStores>().getLaunchStore().mmkv
        store.putString("dalraria_location", """{"latitude":"30.5","longitude":"120.5"}""")
        api.server.state.lockedAreas += LockArea(30.0..31.0, 120.0..121.0)
        LockInfoDBImpl.insertInfoList(listOf(LockInfoEntity("game_lock", 0, "", 0)))
        LockEventDBImpl.insertEventList(listOf(LockEventEntity("game_lock", "game_start", 0)))

        runBlocking { onGameStart() }

        assertEquals(2, LockController.checkLockState("game_lock"))
        assertEquals(60_000L, LockEventDBImpl.getEventList()!!.single { it.key == "game_lock" }.cd)

        api.server.route("POST", "lock/v1/area/keys") { api.server.fail(500, "服务繁忙") }
        store.putBoolean("dalraria_is_today_first_launch", true)
        runBlocking { onGameStart() }

        assertEquals(120_000L, LockEventDBImpl.getEventList()!!.single { it.key == "game_lock" }.cd)
    }
}
