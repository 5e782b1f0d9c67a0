package com.meta.box.ui.view.likeview

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The burst circle behind a like icon: a disc that grows with [outerCircleRadiusProgress], turns
 * from the start to the end colour, and is hollowed out from the centre by
 * [innerCircleRadiusProgress] until only a vanishing ring is left.
 */
class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val startColor = -0x3EF9
    private val endColor = -0x6800
    private val argbEvaluator = ArgbEvaluator()
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var maxRadius = 0f

    var outerCircleRadiusProgress = 0f
        set(value) {
            field = value
            circlePaint.color = argbEvaluator.evaluate(value.coerceIn(0f, 1f), startColor, endColor) as Int
            invalidate()
        }

    var innerCircleRadiusProgress = 0f
        set(value) {
            field = value
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        maxRadius = minOf(w, h) / 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val outer = outerCircleRadiusProgress * maxRadius
        val inner = innerCircleRadiusProgress * maxRadius
        if (outer <= inner) return
        // a ring from the inner to the outer radius, drawn as one thick stroke
        circlePaint.strokeWidth = outer - inner
        canvas.drawCircle(width / 2f, height / 2f, (outer + inner) / 2f, circlePaint)
    }
}
