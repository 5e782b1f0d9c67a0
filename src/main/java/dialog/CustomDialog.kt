package dialog

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.showKeyboard
import com.meta.box.databinding.DialogCommentBinding

/**
 * The comment box at the bottom of the screen: an input with a hint and a send button; a send
 * hands the text to [sendListener], empties the input and closes the box.
 */
class CustomDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private val binding = DialogCommentBinding.inflate(LayoutInflater.from(context))

    /** Runs the box's delayed work (opening the keyboard after it shows). */
    val handler = Handler(Looper.getMainLooper())

    var sendListener: ((String) -> Unit)? = null

    var hint: String?
        get() = binding.etInputMessage.hint?.toString()
        set(value) {
            binding.etInputMessage.hint = value
        }

    init {
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvSend.setOnClickListener {
            val message = binding.etInputMessage.text.toString()
            if (message.isNotBlank()) {
                sendListener?.invoke(message)
                binding.etInputMessage.setText("")
                dismiss()
            }
        }
    }

    /** Focuses the input and opens the keyboard for it. */
    fun showInputKeyboard() {
        binding.etInputMessage.showKeyboard()
    }
}
