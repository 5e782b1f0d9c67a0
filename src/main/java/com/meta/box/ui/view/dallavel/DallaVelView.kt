/*
 * Shows an invitation notice as a view added straight to an activity's window at the top centre,
 * slides it down from above and reports its display and outcome through analytics. createAndShow
 * builds and attaches the view, sends the show event and stores location and appInfo; bindInvite
 * then fills in icon and texts, wires the buttons and the root's touch listener, starts the
 * slide-in and schedules its reversal after five seconds. The same AnimatorGroup is kept in
 * animSet, so a fling can reverse it early, remove the view and report -1 through the stored
 * callback. createAndShow must run first, because it supplies the activity whose window manager
 * later removes the view.
 */
package com.meta.box.ui.view.dallavel

import app.analytics.Pandora
import app.animation2.ObjectAnimTask
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.animation2.AnimationTask
import app.animation2.AnimatorCallbackListener
import app.animation2.AnimatorGroup
import com.bumptech.glide.Glide
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.databinding.DallaVelLayoutBinding
import app.analytics2.EventNames
import dallavel.DallaVelClickListener
import app.ui.handlers.DallaVelClickHandler
import dallavel.DallaVelShowData

class DallaVelView(context: Context) : FrameLayout(context), View.OnTouchListener {
    companion object {

        @JvmStatic
        fun createAndShow(resourceContext: Context, activity: android.app.Activity, appInfo: MetaAppInfoEntity?): DallaVelView {
            val view = DallaVelView(resourceContext)
            view.activity = activity
            val manager = activity.windowManager
            val layoutParam = WindowManager.LayoutParams()
            layoutParam.run {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets touches outside the
                // wrap-content notice go on to the windows behind it, while touches inside its
                // bounds still reach the notice.
                flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        or WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
                type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                format = PixelFormat.RGBA_8888
            }

            manager.addView(view, layoutParam)
            // 上报：邀请显示
            val location = if (appInfo == null) "user_in_app" else "user_in_games"
            val params = arrayOf(
                "location" to location,
                "gamename" to (appInfo?.displayName ?: ""),
                "gameid" to appInfo?.id.toString(),
                "gamepkg" to appInfo?.packageName.toString()
            )
            val builder = Pandora.INSTANCE.newEvent(EventNames.gameInviteToastShow)
            if (params.isNotEmpty()) {
                for ((key, value) in params) {
                    builder.put(key, value)
                }
            }
            builder.send()
            view.location = location
            view.appInfo = appInfo
            return view
        }

        @JvmStatic
        fun bindInvite(
            view: DallaVelView,
            data: DallaVelShowData, dismiss: (() -> Unit)?, handler: ((Int) -> Unit)?, startCountDown: Int
        ) {
            // Handler codes: 0 is agree, 1 is refuse, -1 is the timeout or a fling.
            view.callback = handler
            Glide.with(view)
                .load(data.icon)
                .circleCrop()
                .into(view.bind.ivUserHead)
            view.bind.tvInviteTitle.text = data.title
            view.bind.tvInviteContent.text = data.inviteText
            view.bind.btnInviteAgree.text = data.agreeText
            view.bind.btnInviteAgree.setOnClickListener(DallaVelClickHandler(view, handler ?: {}, 3))
            view.bind.btnInviteRefuse.setOnClickListener(DallaVelClickListener(view, handler ?: {}))
            view.bind.dallaVelRootLayout.setOnTouchListener(view)

            val showAnim = view.showAnim
            // 启动显示动画：已反向的子动画先恢复，单个子动画直接挂到动画集上
            if (!(showAnim.animator as AnimatorSet).isRunning) {
                val reversedChildren = showAnim.children().takeIf { showAnim.reversed }
                reversedChildren?.forEach { it.reverse() }
                showAnim.reversed = false
                if (showAnim.children().size == 1) {
                    (showAnim.animator as AnimatorSet).play(showAnim.children().first().requireAnimator())
                }
                if (showAnim.pendingStart) {
                    (showAnim.animator as AnimatorSet).start()
                    showAnim.pendingStart = false
                }
            }
            // After 5 s the slide-in is reversed, and -1 is reported when the reverse ends; a notice
            // already answered (taken off the window) is left alone.
            view.postDelayed({
                if (!view.isAttachedToWindow) return@postDelayed
                showAnim.reverse()
                showAnim.onEnd = { handler?.invoke(-1) }
            }, 5000L)
            // Keeping this exact group lets the fling handler reverse the animation that is
            // actually on screen.
            view.animSet = showAnim
        }
    }

    /**
     * Assigned in init, so the binding is ready as soon as the constructor returns.
     */
    lateinit var bind: DallaVelLayoutBinding
    private val gestureDetector: GestureDetector

    var location = ""
    var appInfo: MetaAppInfoEntity? = null
    var animSet: AnimationTask? = null

    /**
     * Set by bindInvite; the fling path reports -1 through it.
     */
    private var callback: ((Int) -> Unit)? = null

    /**
     * Set by createAndShow and cleared once the view leaves the window, so removeFromWindow after
     * detachment finds no window manager and does nothing.
     */
    private var activity:Activity?=null

    /**
     * Instance shortcut that passes no dismiss action and a count-down of 0.
     */
    fun bindInvite(data: DallaVelShowData, handler: (Int) -> Unit) = bindInvite(this, data, null, handler, 0)

    init {
        gestureDetector = GestureDetector(context, GestureHandler())
        val inflater = LayoutInflater.from(context)
        bind = DallaVelLayoutBinding.inflate(inflater, this, true)
    }

    // 自顶部滑入的显示动画
    private val showAnim: AnimatorGroup
        get() {
            val group = AnimatorGroup()
            val task = ObjectAnimTask()
            (task.animator as ObjectAnimator).target = this
            val values = floatArrayOf((-measuredHeight).toFloat(), 0f)
            task.translationYValues = values
            // The holder is stored under the "translationY" key, so the later put replaces it
            // instead of adding a second holder for the same property.
            PropertyValuesHolder.ofFloat("translationY", *values)?.let { holder ->
                task.holders["translationY"] = holder
                (task.animator as ObjectAnimator).setValues(*task.holders.values.toTypedArray())
            }
            task.requireAnimator().duration = 500L
            task.translationYValues?.let { translationY ->
                PropertyValuesHolder.ofFloat("translationY", *translationY)?.let { holder ->
                    task.holders["translationY"] = holder
                }
            }
            (task.animator as ObjectAnimator).setValues(*task.holders.values.toTypedArray())
            task.requireAnimator().addListener(AnimatorCallbackListener(task))
            group.children().add(task)
            group.requireAnimator().addListener(AnimatorCallbackListener(group))
            return group
        }

    /**
     * Only the fling is acted on; every other callback returns false.
     */
    inner class GestureHandler : GestureDetector.OnGestureListener {
        override fun onDown(e1: MotionEvent): Boolean {
            return false
        }

        override fun onShowPress(e1: MotionEvent) {
        }

        override fun onSingleTapUp(e1: MotionEvent): Boolean {
            return false
        }

        override fun onLongPress(e1: MotionEvent) {
        }

        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onFling(
            e1: MotionEvent?, e2: MotionEvent, velocityX: Float,
            velocityY: Float
        ): Boolean {
            // With a stored show animation, a fling in any direction reverses it, and when the
            // reverse ends the view leaves the window and -1 is reported; with none, the fling is
            // ignored.
            animSet?.let { task ->
                task.reverse()
                task.onEnd = {
                    removeFromWindow()
                    callback?.invoke(-1)
                }
                return true
            }
            return false
        }

    }

    fun removeFromWindow() {
        // runCatching absorbs the exception removeView throws when the view is not attached to
        // that window, so a second call has no further effect.
        kotlin.runCatching {
            activity?.windowManager?.removeView(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        activity = null
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Every touch on the root goes to the gesture detector and is reported as handled,
        // whatever the detector returns.
        gestureDetector.onTouchEvent(event)
        return true
    }
}
