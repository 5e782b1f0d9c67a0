package meta.intermodal

import android.content.Intent
import android.os.Looper
import apiserver.AppServices
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MetaSdkBridgeTest {
    @get:Rule
    val api = AppServices.Server()

    /** J69: a game's SDK asks for the login by broadcast and gets the signed-in user back (id, name, not a guest). */
    @Test
    fun aGameAskingForTheLoginGetsTheSignedInUser() {
        val app = RuntimeEnvironment.getApplication()
        val account = AppServices.signedIn(api.server, "13800000069")
        MetaSdkBridge.INSTANCE.init(app, app)

        app.sendBroadcast(Intent(MetaSdkBridge.loginRequestAction).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()

        val answer = shadowOf(app).broadcastIntents.last { it.action == MetaSdkBridge.loginResponseAction }
        val user = account.userInfo.value!!
        assertEquals(
            listOf(user.uuid, user.nickname, false),
            listOf(answer.getStringExtra("extra_cpuid"), answer.getStringExtra("extra_username"), answer.getBooleanExtra("extra_user_guest", true))
        )
    }
}
