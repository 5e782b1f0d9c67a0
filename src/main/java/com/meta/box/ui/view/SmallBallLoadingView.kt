package com.meta.box.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import widgets.SmallBallAnimatorListener

/**
 * The load-more sign under a video list: two small balls that keep swapping places while
 * loading ([startLoading]) and stand still once it stops ([stopLoading]); [progress] (0..1) is how
 * far the current swap has come.
 */
class SmallBallLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    @JvmField
    var progress: Float = 0f

    private val radius = 4 * resources.displayMetrics.density
    private val leftPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7210") }
    private val rightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#4AB4FF") }
    private var animator: ValueAnimator? = null

    fun startLoading() {
        if (animator?.isRunning == true) return
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener(SmallBallAnimatorListener(this@SmallBallLoadingView))
            start()
        }
    }

    fun stopLoading() {
        animator?.cancel()
        animator = null
        progress = 0f
        invalidate()
    }

    override fun onDetachedFromWindow() {
        stopLoading()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSize((radius * 8).toInt(), widthMeasureSpec),
            resolveSize((radius * 2).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        val start = width / 2f - radius * 2
        val end = width / 2f + radius * 2
        // At progress 0 the orange ball is on the left, at 1 the two have swapped.
        canvas.drawCircle(start + (end - start) * progress, cy, radius, leftPaint)
        canvas.drawCircle(end - (end - start) * progress, cy, radius, rightPaint)
    }
}
