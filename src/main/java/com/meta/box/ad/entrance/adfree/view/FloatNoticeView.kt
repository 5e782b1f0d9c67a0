package com.meta.box.ad.entrance.adfree.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meta.box.ad.databinding.ViewAdFreeDallaVelLayoutBinding

/**
 * The notice slid in over a game when an ad was skipped for an ad-free member: how many ad-free
 * uses are left today.
 */
class FloatNoticeView(context: Context) : FrameLayout(context) {
    val binding = ViewAdFreeDallaVelLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        /** 1 while a notice is sliding out, 0 otherwise. */
        @JvmField
        var animationState = 0
    }
}
