package com.ly123.tes.mgs.im.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The chat's text view: web addresses and phone numbers in the text become links. */
class AutoLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    init {
        autoLinkMask = Linkify.WEB_URLS or Linkify.PHONE_NUMBERS
    }

    /** Draws the links of the current text without underlines (they keep their colour and tap). */
    fun stripUnderlines() {
        val spannable = text as? Spannable ?: SpannableString(text)
        for (span in spannable.getSpans(0, spannable.length, URLSpan::class.java)) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(object : URLSpan(span.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, start, end, 0)
        }
        val mask = autoLinkMask
        autoLinkMask = 0
        text = spannable
        autoLinkMask = mask
    }
}
