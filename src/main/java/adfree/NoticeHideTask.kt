package adfree

import android.animation.ValueAnimator
import android.widget.LinearLayout
import app.dallavel.HideOnEndListener
import app.dallavel.LayoutTranslationListener
import com.meta.box.ad.entrance.adfree.view.FloatNoticeView

/**
 * Leaves the ad-free notice in view for 3 s, then slides it up out of sight, hides it and runs
 * [onEnd] (which takes the notice off the window).
 */
class NoticeHideTask(private val layout: LinearLayout, private val onEnd: () -> Unit) : Runnable {
    override fun run() {
        FloatNoticeView.animationState = 1
        ValueAnimator.ofFloat(0f, -layout.height.toFloat()).apply {
            startDelay = 3000L
            duration = 300L
            addUpdateListener(LayoutTranslationListener(layout))
            addListener(HideOnEndListener(layout) {
                FloatNoticeView.animationState = 0
                onEnd()
            })
            start()
        }
    }
}
