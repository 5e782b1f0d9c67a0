package com.meta.box.ad.relive

import ad.bridge.CallbackSender
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import app.analytics.event.LiveAdEvents
import com.google.android.exoplayer2.Player
import com.meta.box.ad.relive.model.ReliveAdConfigInfo
import com.meta.box.party.R
import timber.log.Timber

/**
 * The relive video ad shown in place of a game's rewarded ad that could not be had: the material's
 * video in a VideoPlayerFragment, a button that opens the material's app (deeplink) or landing page,
 * and a close button. Closing after the video ended rewards the game (reward, then close);
 * closing earlier tells it the ad was skipped.
 */
class ReliveVideoActivity : AppCompatActivity() {

    private lateinit var gamePkg: String
    private lateinit var config: ReliveAdConfigInfo
    private var pos = 0
    private var completed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relive_video)
        gamePkg = intent.getStringExtra(EXTRA_GAME_PKG).orEmpty()
        pos = intent.getIntExtra(EXTRA_POS, 0)
        Timber.d("live-ad video pos:%s game:%s key:%s", pos, gamePkg, intent.getStringExtra(EXTRA_GAME_KEY))
        val info = intent.getSerializableExtra(EXTRA_CONFIG) as? ReliveAdConfigInfo
        if (info == null) {
            CallbackSender.GameAdEvents.INSTANCE.onShowError(gamePkg)
            finish()
            return
        }
        config = info
        findViewById<View>(R.id.tv_relive_open)!!.setOnClickListener { onViewClick(this, it) }
        findViewById<View>(R.id.tv_relive_close)!!.setOnClickListener { onButtonClick(this, it) }
        if (savedInstanceState == null) {
            val player = VideoPlayerFragment()
            player.arguments = bundleOf("url" to config.materialVideoUrl)
            supportFragmentManager.beginTransaction().add(R.id.fl_relive_video, player).commitNow()
            // the intent carries a copy of the material: the show is counted on the stored one
            ReliveManager.getConfigs().find { it.materialId == config.materialId }?.let { it.curShowTimes++ }
            ReliveManager.setConfigs(ReliveManager.getConfigs())
            LiveAdEvents.sendLiveAdShowSuccess(config.materialId, "video", pos.toLong(), AD_TYPE, config.packageName)
            CallbackSender.GameAdEvents.INSTANCE.onShow(gamePkg)
        }
        (supportFragmentManager.findFragmentById(R.id.fl_relive_video) as VideoPlayerFragment).setOnPlaybackStateChangedCallback { state ->
            Timber.d("live-ad video state %s", state)
            if (state == Player.STATE_ENDED) completed = true
        }
    }

    private fun open() {
        LiveAdEvents.sendLiveAdClick(config.materialId, "video", pos.toLong(), AD_TYPE, config.packageName)
        ReliveManager.reportClickCallback?.invoke(config.clickMonitorUrl)
        val target = config.deeplink.ifBlank { config.ldp }
        if (target.isNotBlank()) {
            runCatching {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }.onFailure { Timber.d("live-ad ReliveVideoActivity open $target failed: $it") }
        }
    }

    private fun close() {
        LiveAdEvents.sendLiveAdShowClose(config.materialId, "video", pos.toLong(), AD_TYPE, config.packageName, if (completed) "complete" else "click_close")
        val events = CallbackSender.GameAdEvents.INSTANCE
        if (completed) {
            events.onShowReward(gamePkg)
            events.onShowClose(gamePkg)
        } else {
            events.onShowSkip(gamePkg)
        }
        finish()
    }

    @Deprecated("The ad ends only through its close button.")
    override fun onBackPressed() {
    }

    companion object {
        const val EXTRA_GAME_PKG = "game_pkg"
        const val EXTRA_GAME_KEY = "game_key"
        const val EXTRA_POS = "pos"
        const val EXTRA_CONFIG = "config"

        /** The ad_type the relive events carry for a game's rewarded (video) ad. */
        private const val AD_TYPE = 2

        /** The open button: opens the material's app or landing page. */
        @JvmStatic
        fun onViewClick(activity: ReliveVideoActivity, view: View) = activity.open()

        /** The close button: rewards the game if the video ended, else tells it the ad was skipped. */
        @JvmStatic
        fun onButtonClick(activity: ReliveVideoActivity, view: View) = activity.close()
    }
}
