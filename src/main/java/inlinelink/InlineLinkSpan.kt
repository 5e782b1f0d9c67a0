package inlinelink

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link inside an article's text ("link" or "downloadLink"): a tap hands its kind and address to
 * the listener; it is drawn without an underline (its colour comes from a colour span over it).
 */
class InlineLinkSpan(
    private val context: Context,
    private val href: String,
    private val inlineType: String?,
    private val listener: LinkClickListener
) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onLinkClick(inlineType, href)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
