/*
 * Works out the screen edges a floating window may snap to, then animates the window onto one of
 * them. calculateBounds must run before adsorbToEdge, because it sets the screen size, status bar
 * offset and four bounds that adsorbToEdge reads. adsorbToEdge measures the window's distance to
 * each bound, picks a target from the config's side pattern, and animates either x or y toward it,
 * with HostEnv receiving each frame. Animation start sets config.isAnim; end or cancel clears it
 * through finishAdsorb and fires the config callbacks.
 */
package app.floatwindow

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern
import utils.NavigationBarUtils

@Suppress("MemberVisibilityCanBePrivate")
class FloatEdgeAdsorber(val context: Context, private val config: FloatConfig) {

    private var viewRect = Rect()
    /**
     * Reused by getLocationOnScreen: index 0 receives x and index 1 receives y.
     */
    private val locationOnScreen = IntArray(2)

    /** 吸附的边界值 */
    var leftBound = 0
    var rightBound = 0
    var topBound = 0
    var bottomBound = 0

    var screenWidth = 0
    var screenHeight = 0

    // 屏幕高度减去悬浮窗高度和状态栏偏移后的纵向范围
    var verticalRange = 0

    // 悬浮窗在屏幕上的纵坐标大于布局参数的纵坐标时为状态栏的高度，否则为0
    var statusBarOffset = 0

    var lastTouchX = 0f
    var lastTouchY = 0f

    var distToLeft = 0
    var distToRight = 0
    var distToTop = 0
    var distToBottom = 0

    var minHorizontalDist = 0
    var minVerticalDist = 0

    fun calculateBounds(view: View, params: WindowManager.LayoutParams) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(displayMetrics)
        // In landscape the navigation bar height is taken off the real width, e.g. 2340 real
        // pixels with a 126 pixel bar gives 2214.
        screenWidth = if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            displayMetrics.widthPixels
        } else {
            displayMetrics.widthPixels - NavigationBarUtils.getNavigationBarHeight(context)
        }
        screenHeight = config.displayHeight.a(context)
        view.getLocationOnScreen(locationOnScreen)
        // When the view's on-screen y is greater than params.y, the window's origin lies below the
        // status bar, so the bar height becomes the offset.
        statusBarOffset = if (locationOnScreen[1] > params.y) getStatusBarHeight(view) else 0
        // verticalRange is the upper cap for bottomBound below. rightBound subtracts the view
        // width so it limits the left edge, e.g. width 1080, right border 1080 and view 200 give
        // 880.
        verticalRange = screenHeight - view.height - statusBarOffset

        // 居左值
        leftBound = 0.coerceAtLeast(config.leftBorder)
        // 居右值
        rightBound = screenWidth.coerceAtMost(config.rightBorder) - view.width
        // 居顶值
        topBound =
            if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) if (config.immersionStatusBar) config.topBorder else
                config.topBorder + getStatusBarHeight(view) else if (config.immersionStatusBar)
                // With CURRENT_ACTIVITY and no immersion, the top border moves down by the status
                // bar height; with other patterns and immersion, it moves up by it.
                config.topBorder - getStatusBarHeight(view) else config.topBorder
        // 居底值
        bottomBound = if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) if (config.immersionStatusBar) verticalRange.coerceAtMost(
            config.bottomBorder - view.height
        ) else
            verticalRange.coerceAtMost((config.bottomBorder + getStatusBarHeight(view) - view.height)) else {
            // Every branch subtracts the view height so the bound applies to the window's top
            // edge, and coerceAtMost keeps it no greater than verticalRange.
            if (config.immersionStatusBar) verticalRange.coerceAtMost((config.bottomBorder - getStatusBarHeight(view) - view.height))
            else verticalRange.coerceAtMost((config.bottomBorder - view.height))
        }
    }

    fun adsorbToEdge(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager) {
        // Positive values mean the window is inside that bound, e.g. bounds 0 and 880 with x 300
        // give 300 to the left and 580 to the right.
        distToLeft = params.x - leftBound
        distToRight = rightBound - params.x
        distToTop = params.y - topBound
        distToBottom = bottomBound - params.y

        // These minima are read only by the four-sides case, which snaps along the axis with the
        // nearer edge.
        minHorizontalDist = distToLeft.coerceAtMost(distToRight)
        minVerticalDist = distToTop.coerceAtMost(distToBottom)

        // 按吸附方式的序号选择目标位置和方向
        val (target, isHorizontal) = when (config.sidePattern.ordinal) {
            // 居左
            8 -> leftBound to true
            // 居右
            9 -> params.x + distToRight to true
            // 居顶
            10 -> topBound to false
            // 居底
            11 -> bottomBound to false
            // 左右
            12 -> horizontalTarget(params) to true
            // 上下
            13 -> verticalTarget() to false
            // 四周
            14 -> if (minHorizontalDist < minVerticalDist)
                horizontalTarget(params) to true else verticalTarget() to false

            else -> return
        }

        // Animates the chosen axis from its current coordinate to the target, e.g. x 300 in the
        // example above runs to 0.
        val animator = ValueAnimator.ofInt(if (isHorizontal) params.x else params.y, target)
        animator.addUpdateListener(HostEnv(isHorizontal, params, windowManager, view, animator))
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                config.isAnim = true
            }

            override fun onAnimationEnd(animation: Animator) {
                finishAdsorb(view)
            }

            override fun onAnimationCancel(animation: Animator) {
                finishAdsorb(view)
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    private fun finishAdsorb(view: View) {
        config.isAnim = false
        config.callbacks?.b(view)
        config.floatCallbacks?.apply { }
    }


    /**
     * The test is strict, so a tie goes to the right edge; params.x + distToRight equals
     * rightBound.
     */
    private fun horizontalTarget(params: WindowManager.LayoutParams) =
        if (distToLeft < distToRight) leftBound else params.x + distToRight

    /**
     * The test is strict, so a tie goes to bottomBound.
     */
    private fun verticalTarget() = if (distToTop < distToBottom) topBound else bottomBound


    /**
     * Reads the platform's status_bar_height dimension and returns 0 when that resource id is not
     * found.
     */
    fun getStatusBarHeight(view: View): Int {
        var result = 0
        val resources = view.context.applicationContext.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }
}
