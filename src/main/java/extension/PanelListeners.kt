package extension

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.ly123.tes.mgs.im.R
import com.ly123.tes.mgs.im.panel.RongExtension

/** The send button: hands the input's text to the screen and empties the input; blank text is not sent. */
class SendClickListener(private val extension: RongExtension) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = extension.editText.text.toString()
        if (text.isBlank()) return
        extension.extensionClickListener?.onSendToggleClick(view, text)
        extension.editText.setText("")
    }
}

/** Lights the send button while the input holds text. */
class InputTextWatcher(private val extension: RongExtension) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        extension.sendButton.setImageResource(if (s.isNullOrEmpty()) R.drawable.imrongyun_icon_send_unsel else R.drawable.imrongyun_icon_send_sel)
    }
}

/** Enter sends the text (as the send button does); other keys go to the input. */
class InputKeyListener(private val extension: RongExtension) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_ENTER) return false
        if (event.action == KeyEvent.ACTION_UP) extension.sendButton.performClick()
        return true
    }
}

class ImageClickListener(private val extension: RongExtension) : View.OnClickListener {
    override fun onClick(view: View) {
        extension.extensionClickListener?.onImageToggleClick(view)
    }
}

class VideoClickListener(private val extension: RongExtension) : View.OnClickListener {
    override fun onClick(view: View) {
        extension.extensionClickListener?.onVideoToggleClick(view)
    }
}

/** Opens the emoji board once the keyboard has had time to close. */
class DelayedEmoticonToggle(private val state: DefaultExtensionState, private val extension: RongExtension) : Runnable {
    override fun run() = extension.toggleEmoticonPanel()
}

/** Shows the plugin board once the keyboard has had time to close. */
class DelayedKeyboardShow(private val extension: RongExtension) : Runnable {
    override fun run() = extension.pluginPanelState.setVisibility(View.VISIBLE)
}
