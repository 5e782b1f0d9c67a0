package extension

import android.view.KeyEvent
import android.widget.EditText
import app.emoji.EmojiListener
import app.emoji.EmojiTab
import app.emoji.EmojiViewFactory

/** The built-in plugin: the emoji tab, whose emoji go into the input at the cursor and whose delete key deletes there. */
class DefaultPlugin : ExtensionPlugin {
    private var editText: EditText? = null

    override fun attachTo(editText: EditText) {
        this.editText = editText
    }

    override fun getEmojiViewFactories(): List<EmojiViewFactory> = listOf(EmojiTab().apply {
        mEmojiListener = object : EmojiListener {
            override fun onResult(str: String) {
                editText?.let { it.text.replace(maxOf(it.selectionStart, 0), maxOf(it.selectionEnd, 0), str) }
            }

            override fun onDismiss() {
                editText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            }
        }
    })
}
