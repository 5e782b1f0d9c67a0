/*
 * Creates a fresh, empty AnimatorSet on each call, preset with a 200 ms duration and a
 * CosineInterpolator.
 */
package com.meta.box.ui.community.homepage

import android.animation.AnimatorSet
import animation3.CosineInterpolator

object LikeAnimatorSetFactory: () -> AnimatorSet {
    override fun invoke(): AnimatorSet {
        return AnimatorSet().apply {
            duration = 200
            interpolator = CosineInterpolator(10f)
        }
    }
}
