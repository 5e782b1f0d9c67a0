/*
 * Lays out ViewPager2 pages as white cards stacked with vertical offsets. On every transform call
 * it reserves a bottom margin, restyles the page background, and then sets scale, elevation,
 * vertical offset and opacity from the page's position. The current page (position exactly 0) gets
 * square top corners and no stroke, while every other page gets four rounded corners and a faint
 * stroke. Pages beyond maxPage are made fully transparent.
 */
package com.meta.box.ui.detail.inout

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.pow

/**
 * 拉出游戏详情
 */
class DetailPageTransformer(private val viewPager2: ViewPager2) :
    ViewPager2.PageTransformer {
    companion object {
        const val HEIGHT_SCALE = 0.9f //页面高度占ViewPager高度的比例
        private const val STACK_OVER_SCALE = 0.01f

        private const val OVER_SCALE = 0.05f //叠加一层的偏移比例

        private const val OVER_SPEED = 3f

        private const val ALPHA_MIN = 0.7f // 非当前图层的最小透明度
        private const val LR_SCALE = 1f
    }

    /**
     * Read once at construction, so later changes to the pager's offscreen limit do not reach this
     * transformer.
     */
    private val maxPage: Int = viewPager2.offscreenPageLimit

    // 自定义View的背景
    private fun updateRectangleDrawable(view: View, radiusList: FloatArray, hasStroke: Boolean) {
        // Reuses the view's GradientDrawable background if it has one, otherwise builds a new one.
        val resultCatching = runCatching {
            (view.background as? GradientDrawable ?: GradientDrawable()).apply {
                shape = GradientDrawable.RECTANGLE
                if (hasStroke) setStroke(5, Color.parseColor("#05000000"))
                else setStroke(0, 0)
                setColor(Color.WHITE)
                // Each corner radius is doubled into an x,y pair for cornerRadii. Any other array
                // size leaves the drawable's current corners unchanged.
                if (radiusList.size == 4) {
                    cornerRadii = floatArrayOf(
                        radiusList[0], radiusList[0],
                        radiusList[1], radiusList[1],
                        radiusList[2], radiusList[2],
                        radiusList[3], radiusList[3]
                    )
                }
            }
        }
        // On failure, takeIf yields a plain drawable; on success it yields null and the elvis
        // falls back to the configured one.
        view.background = GradientDrawable().takeIf { resultCatching.isFailure }
            ?: resultCatching.getOrNull()
    }

    // 背景角度率，也就是圆角边半径
    var bgAngle = 40f
    override fun transformPage(page: View, position: Float) {
        val width = viewPager2.width
        val height = viewPager2.height

        //中心点x默认中心
        val pivotX = 0.5f * width
        page.pivotX = pivotX

        val layoutParams = page.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 1000-pixel-high pager gives each page a bottom margin of 100.
        layoutParams.bottomMargin = (height * (1f - HEIGHT_SCALE)).toInt() // 底部留出空间
        page.layoutParams = layoutParams
        //设置角度
        if (position == 0f) {//说明就是当前 page

            //半径, 默认方向：左上，右上，右下，左下
            val radiusList = floatArrayOf(0f, 0f, bgAngle, bgAngle)
            updateRectangleDrawable(page,radiusList,false)

        } else {//其他 page
            val radiusList = floatArrayOf(bgAngle, bgAngle, bgAngle, bgAngle)
            updateRectangleDrawable(page,radiusList,true)

        }
        when {
            position <= 0 -> {
                // With LR_SCALE at 1, every scale branch works out to 1. Here max(1, 1+position)
                // is 1 for any position at or below 0.
                val scale = LR_SCALE.coerceAtLeast(LR_SCALE + position)
                page.scaleX = scale
                page.scaleY = scale
                // With scale 1, the pivot sits at 1.2 times the pager height.
                page.pivotY = (2 - scale) * height * 1.2f

            }
            position <= 1 -> {
                page.pivotY = 0f
                val scale = LR_SCALE.coerceAtMost(1 - position + LR_SCALE)
                page.scaleX = scale
                page.scaleY = scale
            }
            position > 1 -> {
                page.pivotY = 0f
                val scale = LR_SCALE.toDouble().pow(position.toDouble()).toFloat()
                page.scaleX = scale
                page.scaleY = scale

            }
        }
        when {
            position < -1 -> {//超出屏幕的page
                page.translationZ = position
                page.translationY = 0f
            }
            position <= 0 -> {//当前page到左方向的前一个page
                page.translationZ = position
                // For a page at -0.5 in a 1000-pixel pager, this is -1000 × 0.05 × -0.5 × 3 = 75,
                // moving it down.
                page.translationY = height * -1 * OVER_SCALE * position * OVER_SPEED
            }
            position <= 1 -> {//当前page到右方向的下一个page
                page.translationZ = position
                // For a page at 0.5 in a 1000-pixel pager, this is -25. Its z of 0.5 draws it
                // above the current page.
                page.translationY = height * -1 * OVER_SCALE * position
            }
            else -> {// 超出屏幕的page
                // For a page at 2 in a 1000-pixel pager, z is -2 and translationY is -(1010 + 50)
                // = -1060.
                page.translationZ = -position //转为页面层级置底，即最大的页面最小，依次向当前页面增大图层
                val extraPadding: Float = OVER_SCALE * height
                page.translationY =
                    -1 * (height * (1.01f * (position - 1f)) + extraPadding)
            }
        }

        // ALPHA_MIN 是 0.7f
        // 超过 maxPage 的图层全透明
        page.alpha = when{
            // Because position is at most 0 here, this is just position + 1, so a page at -0.3
            // gets alpha 0.7.
            position <= 0 -> position.coerceAtMost(ALPHA_MIN) + 1
            position > maxPage -> 0f
            else -> 1f
        }
    }
}
