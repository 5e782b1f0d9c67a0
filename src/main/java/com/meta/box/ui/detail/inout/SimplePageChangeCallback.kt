package com.meta.box.ui.detail.inout

import androidx.viewpager2.widget.ViewPager2

/**
 * A page callback of the detail pagers that also tells the direction of a drag (1 towards the next
 * page, -1 back towards the previous one), each time it changes, and how far the drag has moved the
 * pages (0..1 of a page).
 */
open class SimplePageChangeCallback : ViewPager2.OnPageChangeCallback() {

    private var lastOffset = -1f
    private var direction = 0

    open fun onDirectionChange(direction: Int) {}

    open fun onScrollPercentage(percent: Float) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val offset = position + positionOffset
        if (lastOffset >= 0f && offset != lastOffset) {
            val now = if (offset > lastOffset) 1 else -1
            if (now != direction) {
                direction = now
                onDirectionChange(now)
            }
            onScrollPercentage(positionOffset)
        }
        lastOffset = offset
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager2.SCROLL_STATE_IDLE) direction = 0
    }
}
