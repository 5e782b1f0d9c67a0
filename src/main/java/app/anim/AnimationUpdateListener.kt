/*
 * Drives one of three animations on an untyped target chosen by mode: 0 grows a CaptureButton's
 * outer radius, 1 scales a CountDownDialog's count text, and any other value animates a View's
 * height.
 */
package app.anim

import android.animation.ValueAnimator
import android.view.View
import com.luck.picture.lib.camera.view.CaptureButton
import ui.dialog.CountDownDialog

class AnimationUpdateListener(
    val target: Any,
    val mode: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Modes 0 and 1 need an animator producing Float values and other modes need Int, or the
        // casts throw.
        when (mode) {
            0 -> {
                (target as CaptureButton).button_outside_radius = animation.animatedValue as Float
                target.invalidate()
            }

            1 -> {
                (target as CountDownDialog).binding.tvCount.scaleX =
                    animation.animatedValue as Float
                target.binding.tvCount.scaleY = animation.animatedValue as Float
            }

            else -> {
                val view = target as View
                val lp = view.layoutParams
                val interval = animation.animatedValue as Int
                lp.height = interval
                view.layoutParams = lp
            }
        }
    }
}
