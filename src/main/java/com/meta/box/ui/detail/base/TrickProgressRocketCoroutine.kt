/*
 * Suspends between margin updates so each shifted position can be drawn before the next.
 */
package com.meta.box.ui.detail.base

import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import app.ui.handlers.visible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Moves the rocket animation to the right in small steps, then stops and hides it. */
class TrickProgressRocketCoroutine(private val lottieView: LottieAnimationView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 20 steps of 2 px move the view 40 px in all, over at least 80 ms of delay.
        repeat(20) {
            val params = lottieView.layoutParams as? ViewGroup.MarginLayoutParams
            // Views whose params lack margins are not moved, but the delays and hiding still run.
            if (params != null) {
                params.leftMargin = 2 + params.leftMargin
                lottieView.layoutParams = params
            }
            delay(4L)
        }
        if (lottieView.isAnimating) {
            lottieView.cancelAnimation()
        }
        lottieView.visible(false)
        return Unit
    }
}
