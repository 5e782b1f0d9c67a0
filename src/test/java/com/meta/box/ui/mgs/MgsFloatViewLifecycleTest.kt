package com.meta.box.ui.mgs

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.di.CoreServiceDefinition
import app.interactor.MgsInteractor
import app.kv.DataStores
import apiserver.AppServices
import apiserver.startAppKoin
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.data.model.mgs.MgsGameConfigData
import com.meta.box.data.model.mgs.TorriTor
import com.meta.box.data.model.mgs.TorriTorExtra
import com.meta.box.ui.mgs.message.MgsFloatMessageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import app.talnonia.QuitGameDialog
import com.meta.box.party.R
import com.meta.box.ui.main.MainActivity

/** J37, MGS branch: over an MGS game's activity the float ball is the MGS one; in a room it turns into the message ball, whose dot shows unread room chat. */
@RunWith(RobolectricTestRunner::class)
class MgsFloatViewLifecycleTest {
    @get:Rule
    val api = AppServices.Server()

    /** The MGS ball over the resumed activity of an MGS game ([gameId]), as the container runs it. */
    private fun ballOverGame(gameId: String): Pair<MgsFloatViewLifecycle, Activity> {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } })
        GlobalContext.get().get<DataStores>().getMgsKV().saveMgsGameConfig(MgsGameConfigData(gameId), app.packageName)
        val lifecycle = MgsFloatViewLifecycle(app, app, false)
        lifecycle.onBeforeApplicationCreated(app)
        lifecycle.onAfterApplicationCreated(app)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        lifecycle.onActivityCreated(game)
        lifecycle.onActivityResumed(game)
        shadowOf(Looper.getMainLooper()).idle()
        return lifecycle to game
    }

    @Test
    fun theMgsBallShowsOverTheGameAndTurnsIntoTheMessageBallInARoom() {
        val app = RuntimeEnvironment.getApplication()
        startAppKoin(app, module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } })
        val mgs = GlobalContext.get().get<MgsInteractor>()
        // as the launch of an MGS game saves it (MgsPlayGameInterceptor)
        GlobalContext.get().get<DataStores>().getMgsKV().saveMgsGameConfig(MgsGameConfigData("37"), app.packageName)
        assertTrue(mgs.isMgsGame(app.packageName))

        val lifecycle = MgsFloatViewLifecycle(app, app, false)
        lifecycle.onBeforeApplicationCreated(app)
        lifecycle.onAfterApplicationCreated(app)
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        lifecycle.onActivityCreated(game)
        lifecycle.onActivityResumed(game)
        shadowOf(Looper.getMainLooper()).idle()
        val ball = lifecycle.ballView
        assertTrue(ball.isAttachedToWindow)
        assertEquals(View.VISIBLE, ball.binding.ordinaryFloatBall.visibility)

        mgs.listeners.forEach { it.onRoomInfo(MgsRoomInfo(roomId = "room-37")) }
        mgs.onChatMessage(TorriTor("一起玩吗", null))
        assertEquals(View.VISIBLE, ball.binding.rlMessageBall.visibility)
        assertEquals(View.VISIBLE, ball.binding.ivMgsUnread.visibility)
    }

    /** J43: a tap on the message ball opens the room's chat over the game in its place; the room's messages show there and count as read; closing it brings the ball back. */
    @Test
    fun theMessageBallOpensTheRoomsChat() {
        val (lifecycle, game) = ballOverGame("43")
        val mgs = GlobalContext.get().get<MgsInteractor>()
        val ball = lifecycle.ballView
        mgs.listeners.forEach { it.onRoomInfo(MgsRoomInfo(roomId = "room-43")) }
        mgs.onChatMessage(TorriTor("一起玩吗", null))

        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) ball.binding.rlMessageBall.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(game.windowManager)
        val panel = windows.views.filterIsInstance<MgsFloatMessageView>().single()
        assertEquals(View.GONE, ball.visibility)
        mgs.onChatMessage(TorriTor("来了", TorriTorExtra(null, "来了", TorriTorExtra.TYPE_TEXT_MESSAGE)))
        assertEquals("来了", panel.roomAdapter.messages.last().content)
        assertEquals(View.GONE, ball.binding.ivMgsUnread.visibility)

        panel.binding.ivFloatMessageCollapse.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(windows.views.none { it is MgsFloatMessageView })
        assertEquals(View.VISIBLE, ball.visibility)
    }

    /** J42: the room's call to quit shows the quit prompt over the game; its confirm goes back to the app. */
    @Test
    fun theQuitPromptsConfirmGoesBackToTheApp() {
        val (lifecycle, _) = ballOverGame("42")

        lifecycle.presenter.onGameStart()
        val prompt = ShadowDialog.getLatestDialog() as QuitGameDialog
        assertTrue(prompt.isShowing)
        prompt.findViewById<View>(R.id.tv_quit_game_confirm)!!.performClick()
        assertFalse(prompt.isShowing)
        assertEquals(MainActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}

