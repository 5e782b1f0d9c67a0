package app.interactor

import android.app.Activity
import android.os.Looper
import apiserver.startAppKoin
import app.analytics.Pandora
import com.meta.box.data.model.mgs.MgsInviteData
import com.meta.box.ui.main.MainActivity
import com.meta.box.ui.view.dallavel.DallaVelView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/**
 * J45: an MGS invite that reaches the main screen shows the invite notice; refusing it reports the
 * refuse click and only closes the notice, accepting it reports the accept click and opens the main
 * screen with the invite.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.analytics", "com.meta.box.ui.view.dallavel"]) // own sandbox with a fresh event queue: PandoraInitTaskTest starts a Pandora sender in the one of ["app.analytics"]
class DallaVelInviteTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun refuseOnlyClosesTheNoticeAndAcceptOpensTheInvite() {
        startAppKoin(RuntimeEnvironment.getApplication())
        val interactor = DallaVelInteractor() // the data module's single, which MainActivity asks Koin for
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        val invite = MgsInviteData("", "uuid-1", "", 42L, "游戏", 0, "来一起玩吧", "小明", "com.game.demo", "room-1", 0)
        fun showNotice(): DallaVelView {
            interactor.showTypedNotice(activity, activity, null, "unit_invite", invite, null, false)
            return windows.views.filterIsInstance<DallaVelView>().single()
        }

        Pandora.pendingEvents.clear()
        showNotice().bind.btnInviteRefuse.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(windows.views.none { it is DallaVelView })
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(Pandora.pendingEvents.any { it.descriptor.kind == "game_invite_toast_refuse_click" })

        showNotice().bind.btnInviteAgree.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(12, started.getIntExtra("KEY_JUMP_ACTION", 0))
        assertTrue(windows.views.none { it is DallaVelView })
        assertTrue(Pandora.pendingEvents.any { it.descriptor.kind == "game_invite_toast_accept_click" })
    }

    /** J45: a notice refused before its five seconds are up stays answered: its timer does not close the next notice, which closes after its own five seconds. */
    @Test
    fun anAnsweredNoticesTimerLeavesTheNextNoticeShown() {
        startAppKoin(RuntimeEnvironment.getApplication())
        val interactor = DallaVelInteractor()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager)
        val invite = MgsInviteData("", "uuid-1", "", 42L, "游戏", 0, "来一起玩吧", "小明", "com.game.demo", "room-1", 0)
        val looper = shadowOf(Looper.getMainLooper())
        interactor.showTypedNotice(activity, activity, null, "unit_invite", invite, null, false)
        looper.idleFor(Duration.ofSeconds(3))
        windows.views.filterIsInstance<DallaVelView>().single().bind.btnInviteRefuse.performClick()
        interactor.showTypedNotice(activity, activity, null, "unit_invite", invite, null, false)
        val next = windows.views.filterIsInstance<DallaVelView>().single()

        looper.idleFor(Duration.ofSeconds(3)) // the first notice's five seconds are up, the next one's not
        assertEquals(listOf(next), windows.views.filterIsInstance<DallaVelView>())
        looper.idleFor(Duration.ofSeconds(3)) // the next one's are up: unanswered, it closes
        assertTrue(windows.views.none { it is DallaVelView })
    }
}
