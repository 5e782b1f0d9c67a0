package text

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours each occurrence of a keyword inside a text, as search lists mark the words that match. */
object TextHighlighter {

    private val DEFAULT_COLOR = Color.parseColor("#FF7210")

    @JvmOverloads
    fun highlight(text: String, keyword: String, color: Int = DEFAULT_COLOR): CharSequence {
        val spannable = SpannableString(text)
        if (keyword.isEmpty()) return spannable
        var start = text.indexOf(keyword)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(keyword, start + keyword.length)
        }
        return spannable
    }
}
