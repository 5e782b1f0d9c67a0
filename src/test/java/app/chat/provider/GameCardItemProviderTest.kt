package app.chat.provider

import android.view.View
import app.chat.list.MessageAdapter
import com.ly123.tes.mgs.quavonia.message.GameCardMessage
import com.ly123.tes.mgs.quavonia.model.Message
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
        val opened = mutableListOf<String>()
        val listener = object : MessageAdapter.MessageActionListener {
            override fun onAction(position: Int, message: Message, action: View) {}
            override fun onResend(message: Message) {}
            override fun onDelete(message: Message) {}
            override fun onUrlClick(url: String) {}
            override fun onLinkClick(link: String) {}
            override fun onImagesClick(imageUrls: Array<String>) {}
            override fun onSenderClick(userId: String) {}
            override fun onGameClick(gameId: String) { opened += gameId }
        }

        provider.handleClick(view, 0, card, null, listener)
        view.performClick()

        val holder = view.tag as GameCardItemProvider.ViewHolder
        assertEquals("游戏", holder.gameName.text.toString())
        // a size of 1 KB or less is left out; 25000 players read as 2.5万
        assertEquals("2.5万人气", holder.gameInfo.text.toString())
        assertEquals(listOf("42"), opened)
    }
}
