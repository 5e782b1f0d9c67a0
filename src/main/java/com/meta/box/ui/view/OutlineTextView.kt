package com.meta.box.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text is drawn with a dark outline under its own colour, so that a game's
 * name stays readable on top of a cover picture.
 */
class OutlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    var outlineColor: Int = Color.BLACK
    var outlineWidth: Float = 2 * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (textLayout != null) {
            // First the outline: the laid-out text stroked in outlineColor at the text's place;
            // then TextView draws the text filled in its own colour over it.
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            paint.color = outlineColor
            canvas.save()
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
        }
        super.onDraw(canvas)
    }
}
