package extension

import android.widget.EditText
import app.emoji.EmojiViewFactory

/** A plugin of the chat input panel: it writes into the input and brings its emoticon tabs. */
interface ExtensionPlugin {
    fun attachTo(editText: EditText)

    fun getEmojiViewFactories(): List<EmojiViewFactory>
}
