package app.interactor

import api.MetaApiService
import apiserver.AppServices
import app.kv.DataStores
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J61: the controller's youth-limit hit turns youth mode on and is kept; a later miss does not clear it. */
@RunWith(RobolectricTestRunner::class)
class YouthLimitManagerTest {
    @get:Rule
    val api = AppServices.Server()

    private fun youthsLimit(hit: Int) {
        api.server.state.controllerConfig["key_lock_youths_limit"] = mapOf("results" to listOf(mapOf("isHit" to hit)))
    }

    @Test
    fun aControllerHitIsStoredAndALaterMissKeepsIt() = runBlocking {
        val koin = AppServices.start()
        val controller = ControllerInteractor(koin.get<MetaApiService>())
        koin.get<DataStores>().getYouthsLimitStore().let { it.mmkv.removeValueForKey(it.experimentKey) } // the stores outlive one test
        val manager = YouthLimitManager(koin.get<DataStores>(), controller)
        youthsLimit(0)
        controller.getConfigOnAppStart()
        AppServices.await { controller.config.value }
        assertFalse(manager.isYouthLimitEnabled())

        youthsLimit(1)
        controller.getConfigOnAppStart()
        assertTrue(AppServices.await { manager.result.value }.first)
        assertTrue(manager.isYouthLimitEnabled())

        youthsLimit(0)
        controller.getConfigOnAppStart()
        AppServices.await { controller.config.value?.key_lock_youths_limit?.results?.singleOrNull()?.takeIf { it.isHit == 0 } }
        assertTrue(manager.isYouthLimitEnabled())
    }
}
