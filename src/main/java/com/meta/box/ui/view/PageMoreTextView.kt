/*
 * Caps a text view at a pixel height by turning that height into a line count before each draw, so
 * the text ends in an ellipsis instead of a cut-off line; a negative height removes the cap.
 */
package com.meta.box.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

class PageMoreTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var maxShowHeight: Int = -1
    val maxHeightParam get() = maxShowHeight
    override fun onPreDraw(): Boolean {
        if (maxShowHeight >= 0) {
            // The line index at the limit becomes the count: with 40 px lines and a limit of 100,
            // the line spanning 80 to 120 is index 2, so two full lines show.
            maxLines = layout.getLineForVertical(maxShowHeight)
            ellipsize = TextUtils.TruncateAt.END
        }
        return super.onPreDraw()
    }

    fun setMaxShowHeight(maxShowHeight: Int) {
        this.maxShowHeight = maxShowHeight
        val params = layoutParams as ViewGroup.LayoutParams
        if (maxShowHeight >= 0) {
            maxHeight = maxShowHeight
        } else {
            maxLines = Int.MAX_VALUE
            maxHeight = Int.MAX_VALUE
        }
        layoutParams = params
    }
}
