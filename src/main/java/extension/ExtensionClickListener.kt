package extension

import android.view.View
import android.widget.EditText
import com.ly123.tes.mgs.im.panel.RongExtension

/** The chat screen's side of the input panel: what the panel reports as the user acts on it. */
interface ExtensionClickListener {
    /** The send button with the input's text (never blank). */
    fun onSendToggleClick(view: View, text: String)

    fun onEditTextClick(editText: EditText) {}

    fun onEmoticonToggleClick(view: View, extension: RongExtension) {}

    fun onGameCardToggleClick(view: View, extension: RongExtension) {}

    /** The panel rose by [height] px (keyboard or a board opened). */
    fun onExtensionExpanded(height: Int) {}

    fun onImageToggleClick(view: View) {}

    fun onVideoToggleClick(view: View) {}
}
