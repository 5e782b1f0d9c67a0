package com.meta.box.ui.view.stacklayoutmanager

import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the items out as a horizontal stack: the current item lies on top, each following one
 * peeks out [itemOffset] px further right beneath it. Scrolling slides the top item away to the
 * left and brings the next one up.
 */
class StackLayoutManager : RecyclerView.LayoutManager() {

    private val visibleCount = 3

    private var itemOffset = 0
    private var scrollOffset = 0
    private var itemWidth = 0

    fun setItemOffset(offset: Int) {
        itemOffset = offset
        requestLayout()
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun canScrollHorizontally(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            return
        }
        if (itemWidth == 0) {
            val probe = recycler.getViewForPosition(0)
            measureChildWithMargins(probe, 0, 0)
            itemWidth = maxOf(1, getDecoratedMeasuredWidth(probe))
            recycler.recycleView(probe)
        }
        scrollOffset = scrollOffset.coerceIn(0, maxScroll())
        fill(recycler)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (itemCount == 0) return 0
        val consumed = (scrollOffset + dx).coerceIn(0, maxScroll()) - scrollOffset
        scrollOffset += consumed
        detachAndScrapAttachedViews(recycler)
        fill(recycler)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        scrollOffset = (position * itemWidth).coerceIn(0, maxScroll())
        requestLayout()
    }

    private fun maxScroll(): Int = maxOf(0, (itemCount - 1) * itemWidth)

    private fun fill(recycler: RecyclerView.Recycler) {
        val top = scrollOffset / itemWidth
        val slid = scrollOffset % itemWidth
        val last = minOf(itemCount - 1, top + visibleCount - 1)
        // the deepest item first, so that the top item is drawn over the others
        for (position in last downTo top) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val left = paddingLeft + (position - top) * itemOffset - if (position == top) slid else 0
            layoutDecoratedWithMargins(
                view, left, paddingTop,
                left + getDecoratedMeasuredWidth(view), paddingTop + getDecoratedMeasuredHeight(view)
            )
        }
        // views of items that scrolled out of the stack go back to the pool
        for (view in recycler.scrapList.map { it.itemView }) {
            recycler.recycleView(view)
        }
    }
}
