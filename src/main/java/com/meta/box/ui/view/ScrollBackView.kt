/*
 * A RelativeLayout that the user can drag up and down. Each move shifts its top margin by the
 * finger's vertical travel, and a touch released within 500 ms counts as a click. The constructor
 * works out the status bar and content heights once. These set the vertical band in which dragging
 * is allowed.
 */
package com.meta.box.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import app.util4.GlUtil

class ScrollBackView : RelativeLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Secondary constructor bodies run after the property initializers declared below, so
        // these assignments are not reset to 0.
        screenHeight = GlUtil.getContentHeight(context)
        //24dp为安卓默认状态栏高度，如果获取不到系统的状态栏高度，那么就使用该值（px值），否则使用系统值
        val defaultStatusBarHeight = (24.0f * context.resources.displayMetrics.density + 0.5f).toInt()
        statusBarHeight = runCatching {
            val resources = context.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else defaultStatusBarHeight
        }.getOrDefault(defaultStatusBarHeight)
    }

    private var statusBarHeight: Int = 0
    private var screenHeight: Int = 0
    private var lastTouchY = 0
    private var touchDownTime = 0L

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.rawY.toInt()
                touchDownTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging only continues while the last recorded Y lies between the status bar
                // and 40 px above the content bottom. lastTouchY is only updated inside this
                // branch, so once it leaves the band, dragging stays frozen until the next
                // ACTION_DOWN.
                if (lastTouchY in statusBarHeight..screenHeight - 40) {
                    val changeY = event.rawY.toInt() - lastTouchY
                    (layoutParams as MarginLayoutParams).apply {
                        leftMargin = left
                        // Keeps the current left position and moves the top by the finger's delta.
                        // Example: top 300, finger from 500 to 520 gives topMargin 320.
                        topMargin = top + changeY
                        layoutParams = this
                    }
                    lastTouchY = event.rawY.toInt()
                }
            }
            MotionEvent.ACTION_UP -> {
                // Returning false here ends handling of a quick tap after performClick. Any longer
                // press falls through to return true.
                if (System.currentTimeMillis() - touchDownTime <= 500) {
                    performClick()
                    return false
                }
            }
        }
        return true
    }
}
