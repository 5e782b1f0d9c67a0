package com.meta.box.ui.view.flexible

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import ui.flexible.FlexibleLayoutFactory
import ui.flexible.WidthPixelsProvider

/**
 * A pull-to-refresh frame for pages with a big header picture: pulling down (while refreshing is
 * enabled) stretches the header view and drags the refresh view down with the finger, up to
 * [headerMaxOffset]. Released past [headerTriggerOffset], the refresh view stays at the trigger
 * point, spins and [onRefreshListener] is told; [finishRefreshing] puts everything back. A pull
 * shorter than the trigger springs back without refreshing.
 */
class FlexibleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var headerView: View? = null
        private set
    var refreshView: View? = null
    var onRefreshListener: (() -> Unit)? = null
    var headerTriggerOffset: Int = (40 * resources.displayMetrics.density).toInt()
    var headerMaxOffset: Int = (200 * resources.displayMetrics.density).toInt()
    /** How far the header follows the finger one to one; past it, it moves half the finger's travel. */
    var headerPreOffset: Int = 0
    var isRefreshing: Boolean = false
        private set
    var offset: Int = 0
        private set

    private var enableRefreshing = true
    private var enableLoadMore = true
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var lastY = 0f
    private var dragging = false
    private val screenWidth: Int by lazy(WidthPixelsProvider(this))
    private val callback: Callback by lazy(FlexibleLayoutFactory(this))

    fun setHeaderView(view: View) {
        headerView = view
    }

    fun setEnableRefreshing(enable: Boolean) {
        enableRefreshing = enable
    }

    fun setEnableLoadMore(enable: Boolean) {
        enableLoadMore = enable
    }

    fun finishRefreshing() {
        isRefreshing = false
        refreshView?.animate()?.cancel()
        refreshView?.rotation = 0f
        callback.springTo(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!enableRefreshing || isRefreshing) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (ev.y - downY > touchSlop) {
                dragging = true
                lastY = ev.y
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableRefreshing || isRefreshing) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                // Past headerPreOffset the header resists the pull: half of the finger's travel.
                val delta = event.y - lastY
                callback.moveTo(offset + (if (offset >= headerPreOffset) delta / 2 else delta).toInt())
                lastY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                if (offset >= headerTriggerOffset) {
                    isRefreshing = true
                    callback.springTo(headerTriggerOffset)
                    refreshView?.animate()?.rotationBy(360f * 20)?.setDuration(20_000L)?.start()
                    onRefreshListener?.invoke()
                } else {
                    callback.springTo(0)
                }
            }
        }
        return true
    }

    /** Moves the header and the refresh view to an offset, directly or animated back into place. */
    inner class Callback : ValueAnimator.AnimatorUpdateListener {
        private var animator: ValueAnimator? = null

        fun moveTo(target: Int) {
            offset = target.coerceIn(0, headerMaxOffset)
            headerView?.let {
                // The header grows by the pulled distance against the screen width, from its top.
                val scale = 1f + offset.toFloat() / screenWidth
                it.pivotY = 0f
                it.scaleX = scale
                it.scaleY = scale
            }
            refreshView?.let {
                val fraction = (offset.toFloat() / headerTriggerOffset).coerceAtMost(1f)
                it.translationY = -headerTriggerOffset + headerTriggerOffset * 2 * fraction
            }
        }

        fun springTo(target: Int) {
            animator?.cancel()
            animator = ValueAnimator.ofInt(offset, target).apply {
                duration = 200
                addUpdateListener(this@Callback)
                start()
            }
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            moveTo(animation.animatedValue as Int)
        }
    }
}
