package app.talnonia

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J43: the game-room QR dialog shows the room number and a QR code of the invite; its scan tap opens the app's main screen on that game. */
@RunWith(RobolectricTestRunner::class)
class GameQrDialogTest {
    @Test
    fun showsTheRoomQrAndOpensTheMainScreenForTheGame() {
        val app = RuntimeEnvironment.getApplication()
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = GameQrDialog(app, game, MetaAppInfoEntity(id = 43, packageName = "com.example.game43"), "https://qr.example/room?id=4301", "4301")
        dialog.show()

        assertEquals("房间号：4301", dialog.binding.tvRoomNumber.text.toString())
        assertEquals(207, (dialog.binding.ivInviteQrCode.drawable as BitmapDrawable).bitmap.width)
        dialog.binding.rlInviteScan.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals(43L, started.getLongExtra("KEY_FROM_GAME_ID", 0))
        assertFalse(dialog.isShowing)
    }
}
