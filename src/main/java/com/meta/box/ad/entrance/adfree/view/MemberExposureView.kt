package com.meta.box.ad.entrance.adfree.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.meta.box.ad.databinding.ViewMemberExposureBinding

/** The membership offer shown over a game: what a member gets, a recharge button and a close. */
class MemberExposureView(context: Context) : FrameLayout(context) {
    val binding = ViewMemberExposureBinding.inflate(LayoutInflater.from(context), this, true)

    companion object {
        const val STATE_NONE = 0
    }
}
