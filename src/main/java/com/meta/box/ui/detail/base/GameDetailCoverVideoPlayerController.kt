package com.meta.box.ui.detail.base

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meta.box.data.model.video.PlayableVideoState
import com.meta.box.data.model.video.PlayableWrapper
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import app.callbacks.s0
import app.analytics2.EventNames
import extension.setVisibleAnimatedDefault
import braroria.SharedVideoPlayerController
import kotlinx.coroutines.launch
import app.util2.NetworkMonitor
import org.koin.core.context.GlobalContext

class GameDetailCoverVideoPlayerController(
    private val owner: Fragment,
    private val activeContainerRetriever: () -> PlayableWrapper?,
    private val playerViewCallback: ((StyledPlayerView) -> Unit)?
) {

    private val player: SharedVideoPlayerController = GlobalContext.get().get()

    private var playableWrapper: PlayableWrapper? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    lateinit var playerView: StyledPlayerView

    private var savedPlayerState: PlayableVideoState? = null

    private val viewLifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    timber.log.Timber.Forest.d("GameCoverVideoPlayerController ON_CREATE@$this")
                    // Inflated with no parent; the view is handed to playerViewCallback, which
                    // places it.
                    playerView = owner.layoutInflater.inflate(R.layout.view_styled_player, null, false) as StyledPlayerView
                    owner.viewLifecycleOwner.lifecycleScope.launch {
                        player.progressCollector.progress.collect { progress ->
                            val wrapper = playableWrapper ?: return@collect
                            wrapper.updatePlayerProgress(player.getDuration(), progress)
                        }
                    }
                    owner.viewLifecycleOwner.lifecycleScope.launch {
                        player.activityFlagCollector.changed.collect {
                            // The "#cover#" flag is added again each time the flag collector
                            // reports a change.
                            player.addCurrentActivityFlagForPlay("#cover#")
                        }
                    }
                    playerViewCallback?.invoke(playerView)
                }

                Lifecycle.Event.ON_RESUME -> {
                    player.attachPlayerRenderView(playerView)
                    playIfWifiConnected(false)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    pauseIfNeeded()
                }

                Lifecycle.Event.ON_DESTROY -> {
                    timber.log.Timber.Forest.d("GameCoverVideoPlayerController ON_DESTROY@$this")
                    // Only this view lifecycle is left; a later view gets the observer again
                    // through the LiveData in init.
                    source.lifecycle.removeObserver(this)
                    val detailVideo = playableWrapper
                    if (detailVideo != null) {
                        val sourceUrl = detailVideo.playerContainer.playableSource.videoUrl
                        if (!sourceUrl.isNullOrEmpty()) {
                            // State is kept only for a non-empty URL; with no progress available
                            // the position falls back to 0.
                            savedPlayerState =
                                PlayableVideoState(
                                    videoUrl = sourceUrl,
                                    position = getPlaybackPosition() ?: 0L
                                )
                            timber.log.Timber.Forest.h(
                                "jdoe GameCoverVideoPlayerController#savePlayerStates videoUrl:%s position:%s",
                                sourceUrl,
                                getPlaybackPosition()
                            )
                        }
                    }
                    playableWrapper?.let { detailVideo ->
                        val detailVideoUI = detailVideo.playerContainer
                        detailVideoUI.ivCover.setVisibleAnimatedDefault(true)
                        detailVideoUI.controllerView.reset()
                    }
                    playerView.player = null
                    // Drops pending posts so a queued lookup cannot set a wrapper again after
                    // destroy.
                    mainHandler.removeCallbacksAndMessages(null)
                    playableWrapper = null
                }

                else -> {}
            }
        }
    }

    init {
        // The observer goes onto each new view lifecycle, so a recreated fragment view gets its
        // own ON_CREATE and a fresh player view.
        owner.viewLifecycleOwnerLiveData.observe(owner) { viewOwner ->
            viewOwner?.lifecycle?.addObserver(viewLifecycleObserver)
        }
    }

    fun getPlaybackPosition(): Long? {
        playableWrapper ?: return null
        return player.progressCollector.progress.value.progress
    }

    /**
     * The wrapper is looked up inside the posted block, then play is attempted as automatic, so
     * the Wi-Fi rule applies.
     */
    fun postOnMainThread() {
        mainHandler.post {
            playableWrapper = activeContainerRetriever()
            playIfWifiConnected(false)
        }
    }

    fun togglePlayback() {
        if (player.isPlaying()) {
            pauseIfNeeded()
        } else {
            playIfWifiConnected(isManualTrigger = true)
        }
    }

    fun pauseIfNeeded() {
        timber.log.Timber.Forest.h("GameCoverVideoPlayerController pauseIfNeeded：%s", player.isPlaying())
        if (player.isPlaying()) {
            player.pause()
        }
    }

    fun playIfWifiConnected(isManualTrigger: Boolean) {
        timber.log.Timber.Forest.h("GameCoverVideoPlayerController playIfWifiConnected：%s", player.isPlaying())
        val detailVideo = playableWrapper ?: return
        val videoUrl = detailVideo.playerContainer.playableSource.videoUrl
        val detailVideoFrom = s0.b(videoUrl.orEmpty())
        // A saved state is used once, only when its source matches the current one, and this path
        // plays without the Wi-Fi check.
        if (playableWrapper != null && savedPlayerState != null) {
            val savedStates = savedPlayerState!!
            val videoFrom = s0.b(savedStates.videoUrl)
            if (videoFrom == detailVideoFrom) {
                player.player.r(videoFrom)
                player.player.prepare()
                player.player.seekTo(savedStates.position)
                player.play()
                savedPlayerState = null
                timber.log.Timber.Forest.h(
                    "jdoe GameCoverVideoPlayerController#restorePlayerStates videoUrl:%s position:%s",
                    savedStates.videoUrl,
                    savedStates.position
                )
                return
            }
        }

        // The source is prepared again only when it differs, so a repeated call keeps the current
        // position.
        if (player.player.e() != detailVideoFrom) {
            player.player.r(detailVideoFrom)
            player.player.prepare()
        }
        // Automatic starts need Wi-Fi; a manual toggle plays on any network.
        if (!isManualTrigger && !NetworkMonitor.isWifiConnected()) {
            player.pause()
        } else {
            player.play()
            // The play event is sent on every play through this path while the toggle is on.
            if (PandoraToggle.isDetailShowVideo()) {
                val builder = Analytics.buildEvent(EventNames.eventGameDetailCoverVideoPlay)
                builder.putParam("gameId", detailVideo.gameInfo.id)
                builder.send()
            }
        }
    }

}
