package dialog

/** Run just after the comment box shows: opens the keyboard for its input. */
class PostShowRunnable(private val dialog: CustomDialog) : Runnable {
    override fun run() {
        dialog.showInputKeyboard()
    }
}
