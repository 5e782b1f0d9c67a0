package com.meta.box.ad.relive

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ad.bridge.CallbackSender
import app.analytics.event.LiveAdEvents
import com.bumptech.glide.Glide
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.party.R
import timber.log.Timber

/**
 * The relive picture ad shown in place of an interstitial that could not be shown: the material's
 * insert image over the game's ad screen. A click opens the material's app (deeplink) or landing
 * page and is reported; closing (by the button, or after autoClose ms when positive) tells the
 * game event 5 and ends the ad screen.
 */
class ReliveImgDialog(
    private val activity: Activity,
    private val gamePkg: String,
    private val gameKey: String,
    private val pos: Int,
    private val config: ReliveAdConfigInfo,
    private val autoClose: Long,
) : Dialog(activity) {

    private val handler = Handler(Looper.getMainLooper())

    private var closed = false

    init {
        setCancelable(false)
        val root = FrameLayout(activity)
        val image = ImageView(activity).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { onClick() }
        }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val close = TextView(activity).apply {
            setText(R.string.relive_img_close)
            setTextColor(Color.WHITE)
            setBackgroundColor(0x80000000.toInt())
            setPadding(24, 12, 24, 12)
            setOnClickListener { close("click_close") }
        }
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        Glide.with(activity).load(config.materialInsertImgUrl).into(image)
    }

    override fun show() {
        super.show()
        Timber.d("live-ad ReliveImgDialog show pos:%s game:%s key:%s", pos, gamePkg, gameKey)
        config.curShowTimes++
        ReliveManager.setConfigs(ReliveManager.getConfigs())
        LiveAdEvents.sendLiveAdShowSuccess(config.materialId, "picture", pos.toLong(), 4, config.packageName)
        CallbackSender.InterstitialEvents.INSTANCE.sendInterstitialEvent(gamePkg, 1, null)
        if (autoClose > 0L) {
            handler.postDelayed({ close("auto_close") }, autoClose)
        }
    }

    private fun onClick() {
        LiveAdEvents.sendLiveAdClick(config.materialId, "picture", pos.toLong(), 4, config.packageName)
        ReliveManager.reportClickCallback?.invoke(config.clickMonitorUrl)
        CallbackSender.InterstitialEvents.INSTANCE.sendInterstitialEvent(gamePkg, 6, null)
        val target = config.deeplink.ifBlank { config.ldp }
        if (target.isNotBlank()) {
            runCatching {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onFailure { Timber.d("live-ad ReliveImgDialog open $target failed: $it") }
        }
    }

    private fun close(reason: String) {
        if (closed) return
        closed = true
        handler.removeCallbacksAndMessages(null)
        LiveAdEvents.sendLiveAdShowClose(config.materialId, "picture", pos.toLong(), 4, config.packageName, reason)
        CallbackSender.InterstitialEvents.INSTANCE.sendInterstitialEvent(gamePkg, 5, null)
        dismiss()
        activity.finish()
    }
}
