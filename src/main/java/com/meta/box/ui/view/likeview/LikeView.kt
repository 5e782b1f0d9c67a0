/*
 * Custom FrameLayout that tells single taps from double taps. Each press shifts its uptime into a
 * two-slot history, and two presses under 500 ms apart fire onLove and float an animated heart
 * ImageView in the parent. A release that is not part of a double tap posts a single-click
 * Runnable on the main-thread Handler 300 ms later, and the next press cancels it. release() drops
 * pending posts and both listeners.
 */
package com.meta.box.ui.view.likeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.meta.box.party.R
import app.ui.handlers.dpToPxInt
import java.util.Random
import kotlin.math.abs

/**
 * 点赞 View
 */
class LikeView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0) {

    /**
     * 记录手指从点下到滑动再到抬起的最终坐标点
     */
    private var upX = 0f
    private var upY = 0f
    /**
     * Coordinates of the latest press. At press time upX/upY still hold the previous release, so
     * the double-tap check needs the second finger to land near where the first one lifted.
     */
    private var downX = 0f
    private var downY = 0f

    private var onSingleClickListener: OnSingleClickListener? = null

    // 当前点赞callback
    private var onLoveCallbackListener: OnLoveCallbackListener? = null

    /**
     * 记录单击事件
     */
    private var singleClickRunnable: SingleClickRunnable? = null

    /**
     * Wall-clock time of the latest press. On release, single clicks are limited to presses held
     * no longer than 500 ms.
     */
    private var lastTapTime = 0L

    /**
     * 所有爱心图片的旋转角度数值数组,负数逆时针旋转,正数顺时针旋转
     */
    var num = floatArrayOf(-35f, -30f, -25f, 0f, 25f, 30f, 35f)

    fun setOnSingleClickListener(onSingleClickListener: OnSingleClickListener?){
        this.onSingleClickListener = onSingleClickListener
    }

    fun setOnLoveCallbackListener(onLoveCallbackListener: OnLoveCallbackListener?){
        this.onLoveCallbackListener = onLoveCallbackListener
    }

    /**
     * 最近两次按下的时间
     */
    private val tapTimes = LongArray(2)

    /**
     * Main-looper Handler for the delayed single click, so the listener runs on the UI thread. It
     * is created on first use.
     */
    private val baseHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 刷新ui爱心缩放 - 普通
     */
    fun createPropertyAnimator(view: View,
                               property: String?,
                               from: Float,
                               to: Float,
                               duration: Long,
                               delay: Long): ObjectAnimator{
        // Linear animator on a float property given by name. startDelay lets callers stage phases
        // inside one AnimatorSet that starts them all together.
        val animator = ObjectAnimator.ofFloat(view, property, from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delay
        animator.duration = duration

        return animator
    }

    /**
     * 刷新ui爱心缩放 - AlphaAnim
     */
    fun createFadeAnimator(view: View,
                           from: Float,
                           to: Float,
                           duration: Long,
                           delay: Long
    ): ObjectAnimator{
        val animator = ObjectAnimator.ofFloat(view, "alpha", from, to)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = delay
        animator.duration = duration

        return animator
    }

    /**
     * 移除待执行的单击事件并清空回调
     */
    fun release() {
        // Removing the runnable and then all messages leaves nothing pending. Later taps still
        // animate hearts but reach no listener.
        singleClickRunnable?.let {
            baseHandler.removeCallbacks(it)
        }
        baseHandler.removeCallbacksAndMessages(null)
        singleClickRunnable = null
        onSingleClickListener = null
        onLoveCallbackListener = null
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                // 记录按下时的手指触碰坐标
                downX = event.x
                downY = event.y
                lastTapTime = System.currentTimeMillis()


                /**
                 * 每点击一次, 都先记录下按下的时间
                 * 每点击一下就使数组中已经存在的元素往左移一位，
                 * 相当于把第一个点击事件覆盖，始终保持最新点击的两个事件的时间间隔
                 */
                val size = tapTimes.size
                // Shift then store: with [1000, 1200] and a press at 1350, arraycopy gives [1200,
                // 1200] and the store gives [1200, 1350], so the gap checked below is 150 ms.
                System.arraycopy(tapTimes, 1, tapTimes, 0, size - 1)
                tapTimes[size - 1] = SystemClock.uptimeMillis()

                singleClickRunnable?.let {
                    // Any press cancels a single click that is still waiting, so a second press
                    // inside the 300 ms delay becomes a double tap instead.
                    baseHandler.removeCallbacks(it)
                }

                // Before any earlier press the first slot is 0, so the gap equals the whole
                // uptime. Three quick presses give two double taps, since each press is paired
                // with the one before it.
                if (tapTimes[size - 1] - tapTimes[0] < 500L){
                    // The limit is ten touch slops between the previous release and this press. If
                    // the presses are farther apart, no heart appears.
                    if (!isMovedBeyondSlop(10)) {
                        // 回调
                        onLoveCallbackListener?.onLove()
                        val imageView = ImageView(context)
                        // A 120 dp square heart. The margins put its horizontal centre on the
                        // touch point and its top 130 dp above it, anchored to this view's id.
                        val layoutParams = ConstraintLayout.LayoutParams(120.dpToPxInt(), 120.dpToPxInt())
                        // 计算爱心位置
                        layoutParams.leftMargin = (event.x - 60.dpToPxInt()).toInt()
                        layoutParams.topMargin = (event.y - 130.dpToPxInt()).toInt()

                        // 设置爱心在左上角位置
                        layoutParams.startToStart = id
                        layoutParams.topToTop = id
                        // 当前爱心背景设置为当前资源图片
                        imageView.setImageDrawable(ContextCompat.getDrawable(
                            context, R.drawable.icon_like_after
                        ))

                        // 布局参数设置给当前这个ImageView
                        imageView.layoutParams = layoutParams
                        // 父布局设置当前爱心
                        val likeVG = parent

                        // Without a ViewGroup parent the heart is neither added nor animated, but
                        // onLove has already fired.
                        if (likeVG is ViewGroup){
                            likeVG.addView(imageView)

                            // All animators start together and are staged by delay. From 0 to 100
                            // ms the heart shrinks 1.5→0.8 and fades in, from 150 to 200 ms it
                            // grows back to 1, from 400 to 700 ms it fades out, from 400 to 1100
                            // ms it swells to 3×, and from 400 to 1200 ms it rises 600 px.
                            AnimatorSet().apply {
                                play(
                                    createPropertyAnimator(imageView, "scaleX", 1.5f, 0.8f, 100L, 0L)
                                ).with(createPropertyAnimator(imageView, "scaleY", 1.5f, 0.8f, 100L, 0L)
                                ).with(
                                    ObjectAnimator.ofFloat(
                                        imageView, "rotation", num[Random().nextInt(7)]
                                    )
                                        .apply {
                                            // Zero duration snaps the heart to one randomly chosen
                                            // angle. nextInt(7) needs num to keep at least seven
                                            // entries.
                                            this.duration = 0
                                            this.startDelay = 0
                                            this.interpolator = TimeInterpolator { input -> input }
                                        }
                                )
                                .with(createFadeAnimator(imageView, 0f, 1f, 100L, 0L))
                                .with(createPropertyAnimator(imageView, "scaleX", 0.8f, 1f, 50L ,150L))
                                .with(createPropertyAnimator(imageView, "scaleY", 0.8f, 1f, 50L, 150L))
                                .with(
                                    ObjectAnimator.ofFloat(imageView, "translationY", 0f, -600f)
                                        .apply {
                                            this.interpolator = LinearInterpolator()
                                            this.startDelay = 400
                                            this.duration = 800
                                        }
                                )
                                .with(createFadeAnimator(imageView, 1f, 0f, 300L, 400L))
                                .with(createPropertyAnimator(imageView, "scaleX", 1f, 3f, 700L, 400L))
                                .with(createPropertyAnimator(imageView, "scaleY", 1f, 3f, 700L, 400L))

                                start()
                                // 动画结束后移除爱心
                                addListener(object : AnimatorListenerAdapter() {
                                    // The end callback comes about 1.2 s after start(), so adding
                                    // the listener afterwards still catches it. Removing the heart
                                    // keeps hearts from piling up in the parent.
                                    override fun onAnimationEnd(animation: Animator) {
                                        likeVG.removeView(imageView)
                                    }
                                })
                            }
                        }
                    }
                }
                // Consuming the press keeps MOVE and UP events coming to this view.
                return true
            }

            MotionEvent.ACTION_UP -> {
                // These coordinates outlive the gesture and feed the next press's double-tap
                // distance check.
                upX = event.x
                upY = event.y

                // 单击事件
                if (tapTimes[tapTimes.size - 1] - tapTimes[0] >= 500L &&
                    // 判断是否拖动了
                    !isMovedBeyondSlop(3) &&
                    // 说明是一个单击事件, 需要延迟处理
                    System.currentTimeMillis() - lastTapTime <= 500){
                    // 创建一个单击事件Runnable
                    singleClickRunnable = SingleClickRunnable()
                    // Example: a 100 ms press whose previous press came 800 ms earlier, moving
                    // less than three slops, posts a click that runs 300 ms later unless another
                    // press arrives first.
                    baseHandler.postDelayed(singleClickRunnable!!, 300L)
                }
            }
        }
        // Every other event is consumed as well, and CANCEL schedules nothing.
        return true
    }

    /**
     * 是否移动了超过指定倍数的 touch slop
     */
    fun isMovedBeyondSlop(delta: Int): Boolean {
        val dx = abs(upX - downX)
        val dy = abs(upY - downY)
        // Both axes share one limit: with an 8 px slop and delta 3, moving 24 px on either axis
        // counts as moved.
        val maxX = ViewConfiguration.get(context).scaledTouchSlop * delta
        return dx >= maxX || dy >= maxX
    }

    /**
     * 单击事件类，需要延时处理，给双击事件留时间
     */
    inner class SingleClickRunnable: Runnable {
        override fun run() {
            // Runs on the main looper after the delay. A listener cleared by release() makes this
            // a no-op.
            onSingleClickListener?.onSingleClick()
        }
    }

    companion object {
        const val ZERO = 0
    }

    interface OnSingleClickListener {
        fun onSingleClick()
    }

    interface OnLoveCallbackListener {
        fun onLove()
    }
}
