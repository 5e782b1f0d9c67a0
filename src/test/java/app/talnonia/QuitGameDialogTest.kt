package app.talnonia

import android.app.Activity
import android.widget.TextView
import com.meta.box.party.R
import mgs.callback.MgsCancelListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J42: the quit-game prompt over a game passes cancel or confirm to the game and closes either way. */
@RunWith(RobolectricTestRunner::class)
class QuitGameDialogTest {
    @Test
    fun cancelAndConfirmReachTheGameAndCloseThePrompt() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val game = object : MgsCancelListener {
            override fun onCancel() { answers += "cancel" }
            override fun onConfirm() { answers += "confirm" }
        }
        for (button in listOf(R.id.tv_quit_game_cancel, R.id.tv_quit_game_confirm)) {
            val dialog = QuitGameDialog(activity, activity, false, game)
            dialog.show()
            dialog.findViewById<TextView>(button)!!.performClick()
            assertFalse(dialog.isShowing)
        }
        assertEquals(listOf("cancel", "confirm"), answers)
    }
}
