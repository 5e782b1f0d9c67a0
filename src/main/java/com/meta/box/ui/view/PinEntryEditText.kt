package com.meta.box.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input for a verification code: one box per digit ([maxLength], 6 by default), each typed
 * digit drawn centred in its box, the box of the next digit marked. A click always puts the cursor
 * after the last digit, then tells the click listener set by the screen.
 */
class PinEntryEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs) {

    val maxLength: Int = 6
    private val boxSpacing = 8 * resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
    }
    private val box = RectF()
    private var clickListener: View.OnClickListener? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
        isCursorVisible = false
        setBackgroundResource(0)
        super.setOnClickListener { onViewClick(this, it) }
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        clickListener = l
    }

    override fun onDraw(canvas: Canvas) {
        val content = text?.toString().orEmpty()
        val width = (width - paddingLeft - paddingRight).toFloat()
        val boxWidth = (width - boxSpacing * (maxLength - 1)) / maxLength
        val top = paddingTop.toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val textPaint = paint
        textPaint.color = currentTextColor
        for (i in 0 until maxLength) {
            val left = paddingLeft + i * (boxWidth + boxSpacing)
            box.set(left, top, left + boxWidth, bottom)
            boxPaint.color = if (i == content.length && isFocused) Color.parseColor("#FF7210") else Color.parseColor("#CCCCCC")
            canvas.drawRect(box, boxPaint)
            if (i < content.length) {
                val digit = content.substring(i, i + 1)
                val x = box.centerX() - textPaint.measureText(digit) / 2
                val y = box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2
                canvas.drawText(digit, x, y, textPaint)
            } else if (i == 0 && !hint.isNullOrEmpty() && content.isEmpty() && !isFocused) {
                textPaint.color = currentHintTextColor
                canvas.drawText(hint.toString(), paddingLeft.toFloat(), box.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
                return
            }
        }
    }

    companion object {
        @JvmStatic
        fun onViewClick(target: PinEntryEditText, view: View) {
            target.setSelection(target.text?.length ?: 0)
            target.clickListener?.onClick(view)
        }
    }
}
