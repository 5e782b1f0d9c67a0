package com.meta.box.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A list inside a card of another list. When [setDisallowParentInterceptTouchEvent] is on, a touch
 * that starts on it keeps the parents from taking the gesture, so the inner list scrolls sideways
 * while the outer one stays put; the parents get it back when the touch ends.
 */
class WrapRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var disallowParentIntercept = false

    fun setDisallowParentInterceptTouchEvent(disallow: Boolean) {
        disallowParentIntercept = disallow
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (disallowParentIntercept) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> parent?.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
