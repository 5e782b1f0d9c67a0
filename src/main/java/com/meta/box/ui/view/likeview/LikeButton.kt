package com.meta.box.ui.view.likeview

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.ui.likeview.LikeStateListener
import com.meta.box.databinding.ViewLikeBinding
import com.meta.box.party.R

/**
 * A like toggle: a tap flips the liked state, plays the burst (circle and dots) when it becomes
 * liked, and tells the [LikeStateListener]. [setLiked] sets the state without telling it.
 */
class LikeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), View.OnClickListener {

    private val binding = ViewLikeBinding.inflate(LayoutInflater.from(context), this)
    private var listener: LikeStateListener? = null
    private var animatorSet: AnimatorSet? = null

    var isLiked = false
        private set

    init {
        for (burst in listOf(binding.circle, binding.dots)) {
            burst.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        binding.icon.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        updateIcon()
        setOnClickListener(this)
    }

    fun setOnLikeListener(listener: LikeStateListener?) {
        this.listener = listener
    }

    fun setLiked(liked: Boolean) {
        isLiked = liked
        updateIcon()
    }

    override fun onClick(v: View) {
        isLiked = !isLiked
        updateIcon()
        animatorSet?.cancel()
        if (isLiked) {
            playBurst()
            listener?.onLiked(this)
        } else {
            binding.circle.outerCircleRadiusProgress = 0f
            binding.dots.currentProgress = 0f
            binding.icon.scaleX = 1f
            binding.icon.scaleY = 1f
            listener?.onUnliked(this)
        }
    }

    private fun updateIcon() {
        binding.icon.setImageResource(if (isLiked) R.drawable.icon_video_like_on else R.drawable.icon_video_like_off)
    }

    private fun playBurst() {
        val outer = ObjectAnimator.ofFloat(binding.circle, "outerCircleRadiusProgress", 0.1f, 1f).setDuration(250)
        val inner = ObjectAnimator.ofFloat(binding.circle, "innerCircleRadiusProgress", 0.1f, 1f).setDuration(200)
        inner.startDelay = 200
        val dots = ObjectAnimator.ofFloat(binding.dots, "currentProgress", 0f, 1f).setDuration(900)
        dots.startDelay = 50
        val scaleX = ObjectAnimator.ofFloat(binding.icon, View.SCALE_X, 0.2f, 1f).setDuration(350)
        val scaleY = ObjectAnimator.ofFloat(binding.icon, View.SCALE_Y, 0.2f, 1f).setDuration(350)
        animatorSet = AnimatorSet().apply {
            playTogether(outer, inner, dots, scaleX, scaleY)
            interpolator = DecelerateInterpolator()
            start()
        }
    }
}
