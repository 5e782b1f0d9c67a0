package app.chat.provider

import app.chat.list.RecordingActionListener
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J49: a game card in a chat shows the game's name, size and popularity, and a tap opens the game. */
@RunWith(RobolectricTestRunner::class)
class GameCardItemProviderTest {
    @Test
    fun aCardShowsItsGameAndATapOpensIt() {
        val provider = GameCardItemProvider()
        val view = provider.createView(RuntimeEnvironment.getApplication(), null)
        val card = GameCardMessage.obtain(GameCardMessage.GameCardInfo("42", "游戏", 500, 25000, null))
        val listener = RecordingActionListener()

        provider.handleClick(view, 0, card, null, listener)
        view.performClick()

        val holder = view.tag as GameCardItemProvider.ViewHolder
        assertEquals("游戏", holder.gameName.text.toString())
        // a size of 1 KB or less is left out; 25000 players read as 2.5万
        assertEquals("2.5万人气", holder.gameInfo.text.toString())
        assertEquals(listOf("42"), listener.games)
    }
}
