/*
 * Draws a circle-based page indicator straight onto the canvas. Every item is first drawn as a
 * normal-coloured circle, then animationType picks how the selected item moves or morphs toward
 * the next one according to progress. All shapes are offset by 3px on both axes, and measureHeight
 * leaves room for that. In types 0, 2, 4 and 5 the successor of the last position is the first
 * item, so those animations wrap around.
 */
package ui.indicator.draw

import android.graphics.Canvas
import android.graphics.RectF
import ui.indicator.IndicatorOptions

class WormIndicatorDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer(indicatorOptions) {
    val roundRect = RectF()

    override fun onDraw(canvas: Canvas) {
        val options = this.indicatorOptions
        val count = options.count
        if (count > 1 || options.showForSingle && count == 1) {
            val unselectedSize = options.normalSize
            paint.color = options.normalColor
            // every shape is shifted by 3px on both axes
            for (index in 0 until count) {
                // Centres are spaced by normalSize plus spacing and start half the inherited
                // selectedSize from the edge, so a larger selected circle still fits at index 0.
                val x = selectedSize / 2f + (unselectedSize + options.spacing) * index
                val y = selectedSize / 2f
                canvas.drawCircle(x + 3f, y + 3f, unselectedSize / 2f, paint)
            }

            paint.color = options.selectedColor
            when (options.animationType) {
                0, 2 -> {
                    // selected circle slides towards the next position
                    val currentPosition = options.currentPosition
                    val cy = selectedSize / 2f
                    val unit = unselectedSize + options.spacing
                    val rectStart = currentPosition * unit + cy
                    // The modulo wraps the target. With unit 20, cy 5 and currentPosition 2 of 3,
                    // the circle moves from 45 back to 5, passing 25 at progress 0.5.
                    val rectEnd = unit * ((currentPosition + 1) % options.count) + cy
                    val cx = (rectEnd - rectStart) * options.progress + rectStart
                    canvas.drawCircle(cx + 3f, cy + 3f, options.selectedSize / 2f, paint)
                }

                3 -> {
                    // stretched round rect between current and next position
                    val normalSize = options.normalSize
                    val progress = options.progress
                    val currentPosition = options.currentPosition
                    val unit = options.spacing + normalSize
                    val center = currentPosition * unit + selectedSize / 2f
                    val rectStart =
                        ((progress - 0.5f) * unit * 2.0f).coerceAtLeast(0f) + center - options.normalSize / 2f
                    // The right edge runs up to one unit ahead during the first half and the left
                    // edge follows in the second. The corner radius is at least half the
                    // normalSize height, so the ends come out round.
                    val rectEnd = (progress * unit * 2.0f).coerceAtMost(unit) + center
                    val right = options.normalSize / 2f + rectEnd + 3f
                    roundRect.set(rectStart + 3f, 3f, right, normalSize + 3f)
                    canvas.drawRoundRect(roundRect, normalSize, normalSize, paint)
                }

                4 -> {
                    val progress = options.progress
                    val currentPosition = options.currentPosition
                    val cy = selectedSize / 2f
                    val cx = (unselectedSize + options.spacing) * currentPosition + cy
                    // The current circle shrinks from selectedSize/2 to normalSize/2 while fading
                    // to normalColor, and at progress 1 it is not drawn.
                    if (progress < 1) {
                        paint.color = argbEvaluator?.evaluate(progress, options.selectedColor, options.normalColor) as Int
                        val maxRadius = options.selectedSize / 2f
                        val radius = maxRadius - (maxRadius - options.normalSize / 2f) * progress
                        canvas.drawCircle(cx + 3f, 3f + cy, radius, paint)
                    }
                    // When the current item is last, the first circle grows instead, from the
                    // inherited unselectedSize/2 up to selectedSize/2.
                    if (currentPosition == options.count - 1) {
                        paint.color = argbEvaluator?.evaluate(progress, options.normalColor, options.selectedColor) as Int
                        val firstCenter = selectedSize / 2f
                        val minRadius = this.unselectedSize / 2f
                        val radius = (firstCenter - minRadius) * progress + minRadius
                        canvas.drawCircle(firstCenter + 3f, cy + 3f, radius, paint)
                    } else if (progress > 0) {
                        paint.color = argbEvaluator?.evaluate(progress, options.normalColor, options.selectedColor) as Int
                        val normalRadius = options.normalSize / 2f
                        canvas.drawCircle(
                            cx + options.spacing + options.normalSize + 3f,
                            cy + 3f,
                            (options.selectedSize / 2f - normalRadius) * progress + normalRadius,
                            paint
                        )
                    }
                }

                5 -> {
                    val currentPosition = options.currentPosition
                    val progress = options.progress
                    val cy = selectedSize / 2f
                    val cx = (unselectedSize + options.spacing) * currentPosition + cy
                    // Only colour changes here: the current circle keeps the normalSize radius and
                    // the next uses the selectedSize radius, each fading by progress.
                    paint.color = argbEvaluator?.evaluate(progress, options.selectedColor, options.normalColor) as Int
                    val y = cy + 3f
                    canvas.drawCircle(cx + 3f, y, options.normalSize / 2f, paint)
                    paint.color = argbEvaluator?.evaluate(1 - progress, options.selectedColor, options.normalColor) as Int
                    val nextCx = if (currentPosition == options.count - 1) {
                        (options.normalSize + options.spacing) * 0 + selectedSize / 2f
                    } else {
                        cx + options.spacing + options.normalSize
                    }
                    canvas.drawCircle(nextCx + 3f, y, options.selectedSize / 2f, paint)
                }
            }
        }
    }

    /**
     * The extra 6 covers the 3px shift at the top plus an equal margin below.
     */
    override fun measureHeight(): Int = selectedSize.toInt() + 6
}
