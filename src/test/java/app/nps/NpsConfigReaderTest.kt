package app.nps

import apiserver.AppServices
import apiserver.startAppKoin
import app.interactor.ControllerInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** J64: the NPS survey's gates read their numbers from the controller's multiple_config, by the key's place in nps_config. */
@RunWith(RobolectricTestRunner::class)
class NpsConfigReaderTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    fun eachGateReadsItsPlaceAndBadPiecesCountAsZero() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { ControllerInteractor(get()) } })
        api.server.state.controllerConfig["key_lock_nps_url"] = mapOf("results" to listOf(mapOf("isHit" to 1,
            "params" to mapOf("url" to "http://localhost/nps", "multiple_config" to "3，2,-5,30"))))
        GlobalContext.get().get<ControllerInteractor>().getConfigOnAppStart()
        shadowOf(Looper.getMainLooper()).idle()

        val reader = NpsConfigReader.INSTANCE
        assertEquals(3, reader.getConfigValue(app, "config_nps_version", 0))
        assertEquals(2, reader.getConfigValue(app, "config_nps_app_days", -1))
        assertEquals(0, reader.getConfigValue(app, "config_nps_game_num", -1)) // a minus sign makes the piece 0
        assertEquals(30, reader.getConfigValue(app, "config_nps_game_time", -1))
        assertEquals(0, reader.getConfigValue(app, "config_nps_can_jump", 0)) // past the last piece: the default
    }
}
