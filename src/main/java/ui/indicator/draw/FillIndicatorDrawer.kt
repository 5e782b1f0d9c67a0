/*
 * Lays out a row of indicator shapes from IndicatorOptions and animates the selected one by
 * animationType and progress. Each shape's bounds go into the shared rect, and drawShape is then
 * called, which forwards to onDrawShape. That hook is empty here, so subclasses override it and
 * read rect to paint the actual shape. When normal and selected sizes match and an animation type
 * is set, all items are drawn plain and the selected one is painted over them. Type 4 draws each
 * item itself, and every other case is a static left-to-right layout.
 */
package ui.indicator.draw

import android.graphics.Canvas
import android.graphics.RectF
import ui.indicator.IndicatorOptions

open class FillIndicatorDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer(indicatorOptions) {
    /**
     * Reused for every shape, so its bounds are only meaningful during the drawShape call that
     * follows each assignment.
     */
    var rect = RectF()

    override fun onDraw(canvas: Canvas) {
        val options = indicatorOptions
        val count = options.count
        // Nothing is drawn for zero items, or for a single item unless showForSingle is set.
        if (count <= 1 && (!options.showForSingle || count != 1)) return

        if (options.normalSize == options.selectedSize && options.animationType != 0) {
            for (i in 0 until count) {
                paint.color = options.normalColor

                // Uses the inherited selectedSize and unselectedSize, so each slot is selectedSize
                // wide and a narrower shape sits against the right edge of its slot.
                val cx = i * options.spacing + i * selectedSize
                val left = selectedSize - unselectedSize + cx
                rect[left, 0f, unselectedSize + left] = options.viewHeight().toFloat()

                drawShape(canvas, options.viewHeight().toFloat(), options.viewHeight().toFloat())
            }

            paint.color = options.selectedColor
            when (options.animationType) {
                2 -> {
                    // selected block slides by progress
                    val currentPosition = options.currentPosition
                    val spacing = options.spacing
                    val x = options.viewHeight().toFloat()
                    // progress moves the block by one full slot: at progress 0.5 it sits halfway
                    // between currentPosition and the next slot.
                    val left = (spacing + selectedSize) * options.progress +
                        (currentPosition * spacing + currentPosition * selectedSize)
                    rect.set(left, 0f, selectedSize + left, x)
                    drawShape(canvas, x, x)
                }

                3 -> {
                    val x = options.viewHeight().toFloat()
                    val progress = options.progress
                    val currentPosition = options.currentPosition
                    val unit = options.spacing + options.normalSize
                    val center = currentPosition * unit + selectedSize / 2f
                    // Worm stretch, traced with spacing 10, normalSize 10, inherited selectedSize
                    // 10 and position 0. Progress 0.25 gives a rect from 0 to 20, and progress
                    // 0.75 gives 10 to 30. The right edge reaches the next item in the first half,
                    // and the left edge catches up in the second.
                    val rectStart =
                        ((progress - 0.5f) * unit * 2.0f).coerceAtLeast(0f) + center - options.normalSize / 2f
                    val rectEnd = (progress * unit * 2.0f).coerceAtMost(unit) + center
                    rect.set(rectStart, 0f, options.normalSize / 2f + rectEnd, x)
                    drawShape(canvas, x, x)
                }

                5 -> {
                    val currentPosition = options.currentPosition
                    val progress = options.progress

                    val spacing = options.spacing
                    val viewHeight = options.viewHeight().toFloat()

                    val left = currentPosition * spacing + unselectedSize * currentPosition
                    // The current item fades from selectedColor to normalColor, and near the end
                    // of the transition it is no longer drawn, leaving only the next item.
                    if (progress < 0.99) {
                        paint.color = argbEvaluator?.evaluate(progress, options.selectedColor, options.normalColor) as Int
                        rect[left, 0f, left + unselectedSize] = viewHeight
                        drawShape(canvas, viewHeight, viewHeight)
                    }

                    // The last item's successor wraps to the first slot at 0.
                    val nextLeft = if (currentPosition == options.count - 1) 0f else left + spacing + options.normalSize
                    paint.color = argbEvaluator?.evaluate(1 - (progress), options.selectedColor, options.normalColor) as Int
                    rect[nextLeft, 0f, nextLeft + unselectedSize] = viewHeight
                    drawShape(canvas, viewHeight, viewHeight)
                }

                else -> {}
            }

        } else {
            // The current item shrinks from selectedSize to normalSize while the following one
            // grows, and their colours cross-fade with progress.
            if (options.animationType == 4) {
                for (i in 0 until count) {
                    val selectedColor = options.selectedColor
                    val spacing = options.spacing
                    val x = options.viewHeight().toFloat()
                    val currentPosition = options.currentPosition
                    val unselectedSize = options.normalSize
                    val selectedSize = options.selectedSize
                    val unit = i * spacing + i * unselectedSize
                    when {
                        i < currentPosition -> {
                            // When the current item is the last, its successor is the first item,
                            // so earlier items slide right by up to the width difference as that
                            // first item grows.
                            val left = if (currentPosition == options.count - 1)
                                unit + (selectedSize - unselectedSize) * options.progress
                            else unit
                            paint.color = options.normalColor
                            rect.set(left, 0f, left + unselectedSize, x)
                            drawShape(canvas, x, x)
                        }

                        i == currentPosition -> {
                            paint.color = selectedColor
                            val progress = options.progress
                            if (currentPosition == options.count - 1) {
                                paint.color = argbEvaluator?.evaluate(progress, selectedColor, options.normalColor) as Int
                                val right = (options.spacing + unselectedSize) * (options.count - 1) + selectedSize
                                val left = (selectedSize - unselectedSize) * progress + (right - selectedSize)
                                rect.set(left, 0f, right, x)
                                drawShape(canvas, x, x)
                            } else {
                                // At progress 1 the shrinking current item is not drawn at all.
                                if (progress < 1) {
                                    paint.color = argbEvaluator?.evaluate(progress, selectedColor, options.normalColor) as Int
                                    val distance = i * spacing + i * unselectedSize
                                    val right = (1 - progress) * (selectedSize - unselectedSize) + (distance + unselectedSize)
                                    rect.set(distance, 0f, right, x)
                                    drawShape(canvas, x, x)
                                }
                            }

                            if (currentPosition == options.count - 1) {
                                if (progress > 0) {
                                    paint.color = argbEvaluator?.evaluate(1 - progress, selectedColor, options.normalColor) as Int
                                    val start = 0f
                                    val right = (selectedSize - unselectedSize) * progress + (unselectedSize + start)
                                    rect.set(start, 0f, right, x)
                                    drawShape(canvas, x, x)
                                }
                            } else {
                                if (progress > 0) {
                                    paint.color = argbEvaluator?.evaluate(1 - progress, selectedColor, options.normalColor) as Int
                                    // The next item's right edge stays fixed at the end of its
                                    // widened slot, while its left edge moves left as progress
                                    // grows.
                                    val right = spacing + selectedSize + (unit + unselectedSize)
                                    rect.set(right - unselectedSize - (selectedSize - unselectedSize) * progress, 0f, right, x)
                                    drawShape(canvas, x, x)
                                }
                            }
                        }

                        // While a transition is in progress the next item is already drawn by the
                        // current-item branch, so it is skipped here to avoid drawing it twice.
                        currentPosition + 1 == i && options.progress != 0f -> {}

                        else -> {
                            paint.color = options.normalColor

                            // this. selects the inherited unselectedSize rather than the local one
                            // taken from options.normalSize.
                            val minWidth = this.unselectedSize
                            val distance = i * spacing + i * minWidth
                            val left = selectedSize - minWidth + distance
                            rect.set(left, 0f, minWidth + left, x)
                            drawShape(canvas, x, x)
                        }
                    }
                }
            } else {
                // Static layout: left advances by each item's own width plus spacing, and only the
                // current item uses selectedSize and selectedColor.
                var left = 0f
                for (i in 0 until count) {
                    val size =
                        if (i == options.currentPosition) selectedSize else unselectedSize
                    paint.color =
                        if (i == options.currentPosition) options.selectedColor else options.normalColor
                    rect[left, 0f, left + size] = options.viewHeight().toFloat()
                    drawShape(canvas, options.viewHeight().toFloat(), options.viewHeight().toFloat())
                    left += size + options.spacing
                }
            }

        }
    }

    /**
     * Every caller passes the view height for both cx and cy; this base version ignores them and
     * only forwards to onDrawShape.
     */
    open fun drawShape(canvas: Canvas, cx: Float, cy: Float) {
        onDrawShape(canvas)
    }

    /**
     * Empty here, so this class paints nothing itself; subclasses override it and take the bounds
     * from rect.
     */
    open fun onDrawShape(canvas: Canvas) {}
}
