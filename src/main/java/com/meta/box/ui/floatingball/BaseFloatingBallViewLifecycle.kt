/*
 * Keeps a set of floating overlay views attached to the window of whichever activity is currently
 * resumed. onBeforeApplicationCreated builds the views from the adapter and creates a main-looper
 * handler. Each created activity posts a PreDrawTask to that handler, and resuming an activity
 * either reattaches the views at once or waits until that task runs. When needCheckViewVisible is
 * true, a one-second message loop compares the views with the process's window list, read by
 * reflection, and re-adds or re-layers them. onBeforeApplicationCreated must run before any
 * activity callback, because every later step uses its handler.
 */
package com.meta.box.ui.floatingball

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
import timber.log.Timber
import app.overlay.FloatingViewHost
import app.overlay.FloatingViewHost.OverlayLayoutParams

abstract class BaseFloatingBallViewLifecycle : VirtualLifecycle() {

    /**
     * Set only in onWindowActivityChanged for an activity that is not blacklisted; most public
     * methods check isInitialized before using it.
     */
    lateinit var curWindowManager: WindowManager
        private set
    /**
     * Holds the list object taken from the framework field by the cast, not a copy. It is assigned
     * only when needCheckViewVisible is true, so the check loop and its helpers must only run in
     * that case.
     */
    private lateinit var allWindowViews: List<View>

    private lateinit var handler: Handler

    /**
     * Holds activities whose posted PreDrawTask has not run yet. An entry is removed when the task
     * runs or when its activity is destroyed.
     */
    private val preDrawMap = hashMapOf<Activity, PreDrawTask>()

    var curResumedActivity: Activity? = null
        private set

    abstract val floatingBallAdapter: FloatingViewHost

    open fun needCheckViewVisible(): Boolean {
        return false
    }

    /**
     * Returning true keeps the views on the previous window and stops the check loop for that
     * activity.
     */
    open fun blackActivity(activity: Activity): Boolean {
        return false
    }

    /**
     * This is the result isFloatBallCovered gives when an activity DecorView sits above the ball.
     */
    open fun blackDecorView(): Boolean {
        return true
    }

    /** 用来判断 blackView 对 CheckFloatBallVisible 做的额外判断 */
    open fun blackView(blackViewClass: Class<View>): Boolean {
        return blackViewClass.equals(View::javaClass)
    }

    open fun onWindowActivityChanged() {

    }

    override fun onBeforeApplicationCreated(app: Application) {
        super.onBeforeApplicationCreated(app)
        val count = floatingBallAdapter.getCount()
        // A count of zero or less throws IllegalStateException through error.
        if (count <= 0) {
            error("must have a view")
        }
        // Views are added in index order, so position i in views matches the index passed to
        // getViewWidth, getViewHeight and createLayoutParams.
        repeat(count) {
            floatingBallAdapter.views.add(floatingBallAdapter.createView(it))
        }
        floatingBallAdapter.onDetach()
        // Message 1 drives the check loop. Each run rechecks and then reschedules itself 1000 ms
        // later, and removeMessages first keeps at most one pending.
        handler = Handler(Looper.getMainLooper()) {
            val msgId = it.what
            if (msgId == 1) {
                checkFloatBallVisible()
                handler.removeMessages(1)
                handler.sendEmptyMessageDelayed(1, 1000L)
                return@Handler true
            }
            return@Handler false
        }
        if (needCheckViewVisible()) {
            allWindowViews = getAllWindowViews()
        }
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        Timber.d("onActivityCreated act:%s", activity)
        // Constructing the task posts it, so it runs on a later main-looper turn, after this
        // callback returns.
        val task = PreDrawTask(activity, ::onPreDraw)
        preDrawMap[activity] = task
    }

    private fun onPreDraw(activity: Activity) {
        preDrawMap.remove(activity)
        // Performs the reattach that onActivityResumed deferred, but only if this activity is
        // still the resumed one.
        if (curResumedActivity == activity) {
            onWindowActivityChanged(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // The removed flag skips tasks that already ran. Removing callbacks keeps a destroyed
        // activity's task from ever running.
        preDrawMap.remove(activity)?.takeIf { !it.removed }?.let {
            Timber.d("destroy remove 1")
            handler.removeCallbacks(it)
            it.removed = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        if (curResumedActivity == activity) {
            return
        }
        Timber.d("onWindowActivityChanged old:%s, cur:%s", curResumedActivity, activity)
        // Example: activity A is created and resumed before its task runs, so the reattach waits
        // for onPreDraw. An activity whose task already ran reattaches immediately.
        curResumedActivity = activity
        // 没有待执行的 onPreDraw 任务时直接处理
        if (!preDrawMap.containsKey(activity)) {
            onWindowActivityChanged(activity)
        }
    }

    private fun onWindowActivityChanged(activity: Activity) {
        // The views stay on the previous activity's window manager.
        if (blackActivity(activity)) {
            handler.removeMessages(1)
            return
        }
        curWindowManager = activity.windowManager
        floatingBallAdapter.reattachViews(activity, curWindowManager)
        onWindowActivityChanged()
        if (needCheckViewVisible()) {
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 1000L)
        }
    }

    fun windowManagerAlReady(): Boolean {
        return ::curWindowManager.isInitialized
    }

    fun updateLayoutParamsSize() {
        if (!::curWindowManager.isInitialized) return
        // Only views with OverlayLayoutParams are resized, and only when the width or height
        // differs. Update failures, such as a view that is not attached, are swallowed.
        floatingBallAdapter.views.forEachIndexed { index, v ->
            (v.layoutParams as? OverlayLayoutParams)?.run {
                val w = floatingBallAdapter.getViewWidth(index)
                val h = floatingBallAdapter.getViewHeight(index)
                if (width != w || height != h) {
                    width = w
                    height = h
                    runCatching {
                        curWindowManager.updateViewLayout(v, this)
                    }
                }
            }
        }
    }

    fun updateLayoutLocation() {
        if (!::curWindowManager.isInitialized) return
        curResumedActivity?.run {
            floatingBallAdapter.updateViews(this, curWindowManager)
        }
    }

    fun updateView() {
        if (!::curWindowManager.isInitialized) return
        val activity = curResumedActivity ?: return
        // A finishing activity's window is about to go away, so no update is made.
        if (activity.isFinishing) return
        floatingBallAdapter.updateViews(activity, curWindowManager)
    }

    fun removeView(view: View) {
        // If removeView throws, or curWindowManager is uninitialized, the view also stays in the
        // adapter's list, because both steps share one runCatching.
        runCatching {
            curWindowManager.removeView(view)
            floatingBallAdapter.views.remove(view)
        }
    }

    fun notifyUpdateLayout() {
        if (!::curWindowManager.isInitialized) return
        curResumedActivity?.run {
            floatingBallAdapter.reattachViews(this, curWindowManager)
        }
    }

    /**
     * For each view there are three cases. A view missing from the window list is added with fresh
     * params. A covered view is removed immediately and added again, which puts it above the later
     * windows. An uncovered view is only updated when its cutout mode changed.
     */
    internal fun checkFloatBallVisible() {
        val views = floatingBallAdapter.views
        if (views.isEmpty()) return
        val activity = curResumedActivity
        if (allWindowViews.isNotEmpty() && activity != null && !activity.isFinishing) {
            views.forEachIndexed { index, v ->
                if (!allWindowViews.contains(v)) {
                    // 不在里面直接补上
                    runCatching {
                        val params = floatingBallAdapter.createLayoutParams(index, activity)
                        curWindowManager.addView(v, params)
                    }
                } else {
                    // 打底
                    val topDecorLp = getTopDecorViewWindowViewLayoutParams()
                    val lp = (v.layoutParams as? OverlayLayoutParams) ?: floatingBallAdapter.createLayoutParams(index, activity)
                    if (isFloatBallCovered(v, views)) {
                        Timber.d("isFloatBallCovered")
                        // 被遮了重新加
                        runCatching { curWindowManager.removeViewImmediate(v) }
                        // The Boolean is ignored here because the following addView applies the
                        // params anyway.
                        checkLayoutInDisplayCutoutMode(topDecorLp, lp)
                        runCatching { curWindowManager.addView(v, lp) }
                    } else if (checkLayoutInDisplayCutoutMode(topDecorLp, lp)) {
                        Timber.d("checkLayoutInDisplayCutoutMode")
                        runCatching { curWindowManager.updateViewLayout(v, lp) }
                    }
                }
            }
        }
    }

    // 反射读取 WindowManagerGlobal 中已添加的窗口 View，失败时返回空列表
    private fun getAllWindowViews(): List<View> = runCatching {
        val windowManagerGlobalClz = Class.forName("android.view.WindowManagerGlobal")
        val mViewsField = windowManagerGlobalClz.getDeclaredField("mViews")
        val sDefaultWindowManagerField = windowManagerGlobalClz.getDeclaredField("sDefaultWindowManager")
        mViewsField.isAccessible = true
        sDefaultWindowManagerField.isAccessible = true

        mViewsField.get(sDefaultWindowManagerField.get(null)) as ArrayList<View>
    }.getOrElse {
        ArrayList()
    }

    private fun getTopDecorViewWindowViewLayoutParams(): WindowManager.LayoutParams? {
        if (allWindowViews.isEmpty()) return null
        // Scanning from the end returns the params of the most recently added DecorView.
        for (i in allWindowViews.lastIndex downTo 0) {
            val v = allWindowViews[i]
            if (v.javaClass.simpleName == "DecorView") {
                (v.layoutParams as? WindowManager.LayoutParams)?.let { return it }
            }
        }
        return null
    }

    private fun checkLayoutInDisplayCutoutMode(decorLp: WindowManager.LayoutParams?, v: OverlayLayoutParams): Boolean {
        decorLp ?: return false
        // layoutInDisplayCutoutMode exists only from API 28, so older devices always get false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val decorLayoutInDisplayCutoutMode = decorLp.layoutInDisplayCutoutMode
            if (decorLayoutInDisplayCutoutMode != v.layoutInDisplayCutoutMode) {
                v.layoutInDisplayCutoutMode = decorLayoutInDisplayCutoutMode
                return true
            }
        }
        return false
    }

    /**
     * This buffer is reused by every cover test, so it assumes main-thread calls only.
     */
    private var tempLocation = IntArray(2)

    private fun isFloatBallCovered(ball: View, views: List<View>): Boolean {
        if (allWindowViews.isEmpty()) return false
        // If the oldest window is one of these views, the ball is never treated as covered.
        if (views.contains(allWindowViews.first())) return false
        // If the ball is not in the list, indexOf gives -1, which becomes 0, and the whole list is
        // scanned.
        val ballIdx = allWindowViews.indexOf(ball).coerceAtLeast(0)
        ball.getLocationOnScreen(tempLocation)
        val x = tempLocation[0]
        val y = tempLocation[1]
        for (i in allWindowViews.lastIndex downTo ballIdx) {
            val v = allWindowViews[i]
            if (views.contains(v)) continue
            if (v.javaClass.simpleName == "DecorView") return blackDecorView()
            val params = (v.layoutParams as? WindowManager.LayoutParams)
            // Params with a null title turn into the string "null" and are not skipped.
            if (params?.title.toString().contains("toast", true)) continue
            if (blackView(v.javaClass)) continue
            v.getLocationOnScreen(tempLocation)
            val vx = tempLocation[0]
            val vy = tempLocation[1]
            // Strict inequalities mean that touching edges do not count. Example: a 100x100 ball
            // at (0,0) and a window at (100,0) give 100 < 100+100 but not 100 < 0+100, so the ball
            // is not covered.
            if (x < vx + v.width && vx < x + ball.width && y < vy + v.height && vy < y + ball.height) {
                return true
            }
        }
        return false
    }

    /**
     * The handler must already be initialized, because construction posts the task.
     */
    inner class PreDrawTask(val activity: Activity, val callback: (Activity) -> Unit) : Runnable {
        var removed = false

        init {
            Timber.d("onPreDraw add act:%s", activity)
            handler.post(this)
        }

        override fun run() {
            Timber.d("onPreDraw act:%s", activity)
            callback(activity)
            Timber.d("onPreDraw remove 2")
            // Setting the flag after the run makes onActivityDestroyed skip removing this task
            // again.
            handler.removeCallbacks(this)
            removed = true
        }
    }
}
