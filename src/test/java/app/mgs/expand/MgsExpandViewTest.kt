package app.mgs.expand

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import app.di.CoreServiceDefinition
import app.interactor.MgsInteractor
import app.talnonia.GameQrDialog
import apiserver.AppServices
import com.meta.biz.mgs.data.model.Member
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.party.R
import com.meta.box.ui.mgs.MgsFloatViewLifecycle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** J43/J45: in a room, the MGS ball's expand trigger (over an APK game, whose session the ball starts) opens the room panel; in landscape its QR share (the panel's invite from the start: MgsGameInviteStartTest). */
@RunWith(RobolectricTestRunner::class)
class MgsExpandViewTest {
    @get:Rule
    val api = AppServices.Server()

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeItsQrShareShowsTheRoomsInviteCode() {
        val panel = openPanel()
        panel.requireViewById<View>(R.id.ll_qrcode_share).performClick()
        val qr = AppServices.await { ShadowDialog.getLatestDialog() as? GameQrDialog }
        assertEquals("房间号：4545", qr.binding.tvRoomNumber.text.toString())
    }

    /** An MGS game's ball in room cp-room-45 (player 小红), opened into the room panel by its expand trigger. */
    private fun openPanel(): View {
        val app = RuntimeEnvironment.getApplication()
        AppServices.signedIn(api.server, "13800000045")
        loadKoinModules(module { single { CoreServiceDefinition.INSTANCE.invoke(this, it) as MgsInteractor } })
        val mgs = GlobalContext.get().get<MgsInteractor>()
        // the game the container runs (its package is the game application's), as the server knows it
        api.server.state.games += MetaAppInfoEntity(id = 45, packageName = app.packageName)
        val player = Member("", "小红", "open-45-red", 0, uuid = "red", gender = 0, signature = null)
        mgs.roomInfoLiveData.value = MgsRoomInfo(roomIdFromCp = "cp-room-45", roomShowNum = "4545", memberList = arrayListOf(player))

        val lifecycle = MgsFloatViewLifecycle(app, app, false)
        lifecycle.onBeforeApplicationCreated(app)
        lifecycle.onAfterApplicationCreated(app)
        AppServices.await { mgs.gameInfo }
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        lifecycle.onActivityCreated(game)
        lifecycle.onActivityResumed(game)
        shadowOf(Looper.getMainLooper()).idle()
        lifecycle.viewCallUpdateRoomStatus(mgs.roomInfoLiveData.value)
        tap(lifecycle.ballView.binding.rlExpandTrigger)

        return AppServices.await { rootViews().firstOrNull { it.findViewById<View?>(R.id.vp_mgs) != null } }
    }

    private fun rootViews(): List<View> = WindowManagerGlobal.getInstance().let { wm -> wm.viewRootNames.map { wm.getRootView(it) } }

    /** A touch that never moves, as the ball's touch listener reads a tap. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
