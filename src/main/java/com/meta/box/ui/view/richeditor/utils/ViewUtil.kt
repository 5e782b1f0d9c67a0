package com.meta.box.ui.view.richeditor.utils

import android.view.View

/** Lays out views that are drawn into bitmaps without ever being attached to a window. */
object ViewUtil {
    /** Measures the view at exactly width x height and lays it out at the origin. */
    fun layoutView(view: View, width: Int, height: Int) {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
