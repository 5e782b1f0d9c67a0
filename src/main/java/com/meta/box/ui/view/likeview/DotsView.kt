/*
 * Draws a burst of 14 filled dots in two rings of seven around the view centre, driven by a
 * progress value from 0 to 1 that DOTS_PROGRESS lets an animator set. Setting currentProgress
 * moves the rings outward, shrinks the dots, shifts the four paint colours round a cycle, fades
 * them and asks for a redraw. onDraw only reads the values the setter computed. The radii come
 * from onSizeChanged, so progress set before the first layout draws every dot at the centre.
 */
package com.meta.box.ui.view.likeview

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Property
import android.view.View
import util.MathUtil

class DotsView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private var viewWidth = 0
    private var viewHeight = 0
    private var centerX = 0
    private var centerY = 0
    private var maxRadius = 0f
    private var minRadius = 0f
    private var dotSize = 0f
    private var currentDotSize = 0f
    private var currentDistance = 0f
    private var currentDotSize2 = 0f
    private var currentDistance2 = 0f
    private var mDotsProgress = 0f

    /**
     * Four ARGB colours forming a cycle; each paint blends from one of them towards the next.
     */
    private var color1 = -0x3EF9
    private var color2 = -0x6800
    private var color3 = -0xA8DE
    private var color4 = -0xBBCCA

    private val paints = Array(4) { Paint() }
    private val argbEvaluator=ArgbEvaluator()

    init {
        for (i in paints.indices) {
            paints[i] = Paint()
            paints[i].style = Paint.Style.FILL
            paints[i].isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Dots sit every 51 degrees; the second ring is turned back 10 degrees and uses the next
        // paint along, so for i = 2 an outer dot at 102 degrees sits beside an inner dot at 92
        // degrees of another colour.
        for (i in 0..6) {
            val cX = centerX + currentDistance * Math.cos(i * 51 * Math.PI / 180)
            val cY = centerY + currentDistance * Math.sin(i * 51 * Math.PI / 180)
            canvas.drawCircle(
                cX.toInt().toFloat(),
                cY.toInt().toFloat(),
                currentDotSize,
                paints[(i % paints.size)]
            )
        }
        for (i in 0..6) {
            val cX = centerX + currentDistance2 * Math.cos((i * 51 - 10) * Math.PI / 180)
            val cY = centerY + currentDistance2 * Math.sin((i * 51 - 10) * Math.PI / 180)
            canvas.drawCircle(
                cX.toInt().toFloat(),
                cY.toInt().toFloat(),
                currentDotSize2,
                paints[(i + 1) % paints.size]
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measured size is replaced only when both fixed dimensions are non-zero.
        if (viewWidth != 0 && viewHeight != 0) {
            setMeasuredDimension(viewWidth, viewHeight)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2
        centerY = h / 2
        dotSize = 5f
        // For a view 100 px wide, centerX is 50, maxRadius 40 and minRadius 32.
        maxRadius = (centerX - dotSize * 2)
        minRadius = maxRadius * 0.8f
    }

    var currentProgress: Float
        get() = mDotsProgress
        set (progress) {
            mDotsProgress = progress

            // The inner ring reaches minRadius by 0.3 and stays there; with minRadius 32, progress
            // 0.15 gives 16.
            if (progress < 0.3f) {
                currentDistance2 =  MathUtil.mapRange(progress.toDouble(), 0.0,0.3,0.0,minRadius.toDouble()).toFloat()
            } else {
                currentDistance2 = minRadius
            }

            // Inner dots keep full size until 0.2, shrink to 30% by 0.5, then to 0 at 1.0;
            // progress exactly 0 gives size 0.
            currentDotSize2 = when {
                progress == 0f -> 0f
                progress < 0.2 -> dotSize
                progress < 0.5 -> MathUtil.mapRange(progress.toDouble(), 0.2,0.5,dotSize.toDouble(),dotSize*0.3).toFloat()
                else -> MathUtil.mapRange(progress.toDouble(), 0.5,1.0,(dotSize*0.3f).toDouble(),0.0).toFloat()
            }

            // The outer ring reaches 80% of maxRadius by 0.3, then the rest by 1.0; with maxRadius
            // 40, progress 0.65 gives 36.
            if (progress < 0.3f) {
                currentDistance =  MathUtil.mapRange(progress.toDouble(), 0.0,0.3,0.0,(maxRadius*0.8f).toDouble()).toFloat()
            } else {
                currentDistance =  MathUtil.mapRange(progress.toDouble(), 0.3,1.0,(maxRadius*0.8f).toDouble(),maxRadius.toDouble()).toFloat()
            }

            // Outer dots keep full size until 0.7, then shrink linearly to 0 at 1.0.
            currentDotSize = when {
                progress == 0f -> 0f
                progress < 0.7 -> dotSize
                else -> MathUtil.mapRange(progress.toDouble(), 0.7,1.0,dotSize.toDouble(),0.0).toFloat()
            }

            // In the second half each paint moves one step further round the cycle; at exactly 0.5
            // the fraction is 0, giving the same colour the first half ended on, so there is no
            // jump.
            if (progress < 0.5f) {
                val fraction = MathUtil.mapRange(progress.toDouble(), 0.0,0.5,0.0,1.0).toFloat()
                paints[0].color = argbEvaluator.evaluate(fraction, color1, color2) as Int
                paints[1].color = argbEvaluator.evaluate(fraction, color2, color3) as Int
                paints[2].color = argbEvaluator.evaluate(fraction, color3, color4) as Int
                paints[3].color = argbEvaluator.evaluate(fraction, color4, color1) as Int
            } else {
                val fraction = MathUtil.mapRange(progress.toDouble(), 0.5,1.0,0.0,1.0).toFloat()
                paints[0].color = argbEvaluator.evaluate(fraction, color2, color3) as Int
                paints[1].color = argbEvaluator.evaluate(fraction, color3, color4) as Int
                paints[2].color = argbEvaluator.evaluate(fraction, color4, color1) as Int
                paints[3].color = argbEvaluator.evaluate(fraction, color1, color2) as Int
            }

            // 进度限制在 0.6..1.0 之间，并按 float 精度映射为透明度
            val alpha = MathUtil.mapRange(
                progress.toDouble().coerceIn(0.6, 1.0).toFloat().toDouble(),
                0.6,
                1.0,
                255.0,
                0.0
            ).toInt()
            // setColor also sets alpha, so the alpha must be applied after the colours; full below
            // 0.6, for example 0.8 gives 127.
            paints[0].setAlpha(alpha)
            paints[1].setAlpha(alpha)
            paints[2].setAlpha(alpha)
            paints[3].setAlpha(alpha)

            // postInvalidate queues the redraw through the view's message queue, so the setter
            // also works off the UI thread.
            postInvalidate()
        }

    companion object {
        @JvmField
        val DOTS_PROGRESS: Property<DotsView, Float> = object : Property<DotsView, Float>(Float :: class.java, "dotsProgress") {
            override operator fun get(`object`: DotsView): Float {
                return `object`.currentProgress
            }

            override operator fun set(`object`: DotsView, value: Float) {
                `object`.currentProgress = value
            }
        }
    }
}
