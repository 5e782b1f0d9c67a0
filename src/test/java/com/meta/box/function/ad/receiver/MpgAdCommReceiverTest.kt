package com.meta.box.function.ad.receiver

import android.content.Intent
import android.os.Looper
import apiserver.startAppKoin
import app.kv.DataStores
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.meta.box.function.pandora", "com.meta.box.function.ad.receiver"]) // the toggles read with this test's developer values
class MpgAdCommReceiverTest {
    @After
    fun tearDown() = stopKoin()

    /** J73: a game that turns personalised ads off in its ad SDK turns off the switch the settings show and the ad SDK starts with. */
    @Test
    fun theGamesPersonalAdSwitchReachesTheSettingsSwitch() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app)
        val stores = GlobalContext.get().get<DataStores>()
        stores.getDevSettingsStore().mmkv.apply {
            putBoolean("pandora_toggle_developer_enable", true)
            putString("control_ad_recommend_personal", "true")
        }
        // as the game's banner registration does
        MpgAdCommReceiver.INSTANCE.registerReceiver(app)

        app.sendBroadcast(Intent(app.packageName + "mpg.ad.operation")
            .putExtra("mpg_cm_ad_operation_type", 100).putExtra("extra_personal_recommend_ad", false).putExtra("mpg_cm_pkg", "com.game.demo"))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(stores.getSettingsStore().getAdRecommendToggle())
    }
}
