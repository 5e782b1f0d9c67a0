package com.meta.box.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view for long descriptions that is folded to a height cap ([setMaxShowHeight]); a
 * click unfolds the whole text and a second click folds it again.
 */
class FolderTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /** The height cap last given to [setMaxShowHeight], or -1 while there is none. */
    var maxHeightParam: Int = -1
        private set

    var isFolded: Boolean = true
        private set

    init {
        setOnClickListener { toggle() }
    }

    fun setMaxShowHeight(maxHeight: Int) {
        maxHeightParam = maxHeight
        applyFold()
    }

    fun toggle() {
        isFolded = !isFolded
        applyFold()
    }

    private fun applyFold() {
        // Whole lines only: a cap of 100px with 20px lines shows 5 lines.
        maxLines = if (isFolded && maxHeightParam > 0) (maxHeightParam / lineHeight).coerceAtLeast(1) else Int.MAX_VALUE
        ellipsize = if (isFolded && maxHeightParam > 0) android.text.TextUtils.TruncateAt.END else null
    }
}
