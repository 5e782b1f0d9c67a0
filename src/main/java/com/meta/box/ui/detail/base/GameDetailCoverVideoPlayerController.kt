/*
 * Keeps one shared video player attached to whichever game-detail row is active, driven by the
 * owning fragment's view lifecycle. The init block registers the lifecycle observer on each new
 * view lifecycle. On create the observer inflates the player view and starts three collectors, on
 * resume it attaches the view and tries to play, on pause it pauses, and on destroy it saves the
 * current URL and position, then detaches. postOnMainThread moves the player view into the row
 * returned by the retriever. playIfWifiConnected either restores a saved position for a matching
 * URL or loads the row's URL, starting automatic playback only on Wi-Fi.
 */
package com.meta.box.ui.detail.base

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.Pandora
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.meta.box.data.model.video.PlayableVideoState
import com.meta.box.data.model.video.PlayableWrapper
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.google.android.exoplayer2.MediaItem
import app.analytics2.EventNames
import app.ui.handlers.setVisibleAnimatedDefault
import braroria.CoverActivityFlagCollector
import braroria.CoverProgressCollector
import braroria.SharedVideoPlayerController
import kotlinx.coroutines.launch
import app.util2.NetworkMonitor
import org.koin.core.context.GlobalContext

open class GameDetailCoverVideoPlayerController(
    internal val owner: Fragment,
    private val activeContainerRetriever: () -> PlayableWrapper?,
    private val playerViewCallback: ((StyledPlayerView) -> Unit)?
) {

    /**
     * Resolved from the global Koin context rather than passed in; every play, pause and media
     * call in this class goes through it.
     */
    @JvmField val player: SharedVideoPlayerController = GlobalContext.get().get()

    /**
     * The row currently showing the player; while it is null, progress emissions are dropped,
     * playbackPosition is null and playIfWifiConnected does nothing.
     */
    var playableWrapper: PlayableWrapper? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Assigned only on ON_CREATE, so resume, destroy and postOnMainThread rely on that event
     * having come first; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playerView: StyledPlayerView

    /**
     * Written on ON_DESTROY and cleared by the first playIfWifiConnected whose row URL matches, so
     * a recreated view resumes once at the old position.
     */
    private var savedPlayerState: PlayableVideoState? = null

    @JvmField internal val viewLifecycleObserver = object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    timber.log.Timber.Forest.d("GameCoverVideoPlayerController ON_CREATE@$this")
                    // Inflated without a parent; postOnMainThread later adds it to a row's
                    // container.
                    playerView = owner.layoutInflater.inflate(R.layout.view_styled_player, null, false) as StyledPlayerView
                    owner.viewLifecycleOwner.lifecycleScope.launch {
                        // Each progress emission is forwarded with the current duration to
                        // whatever row is bound at that moment.
                        player.progressCollector.progress.collect { progress ->
                            val wrapper = playableWrapper ?: return@collect
                            wrapper.updatePlayerProgress(player.getDuration(), progress)
                        }
                    }
                    owner.viewLifecycleOwner.lifecycleScope.launch {
                        CoverProgressCollector(this@GameDetailCoverVideoPlayerController).collect()
                    }
                    owner.viewLifecycleOwner.lifecycleScope.launch {
                        CoverActivityFlagCollector(this@GameDetailCoverVideoPlayerController).collect()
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
                    // The init block adds the observer again to the next view lifecycle, so it
                    // stays registered to one view lifecycle at a time.
                    source.lifecycle.removeObserver(this)
                    val detailVideo = playableWrapper
                    if (detailVideo != null) {
                        val sourceUrl = detailVideo.playerContainer.playableSource.videoUrl
                        if (!sourceUrl.isNullOrEmpty()) {
                            // Saved only when the row has a non-empty URL; a row at 12000 ms
                            // stores 12000, and the next playIfWifiConnected for the same URL
                            // seeks there.
                            savedPlayerState =
                                PlayableVideoState(
                                    videoUrl = sourceUrl,
                                    position = playbackPosition ?: 0L
                                )
                            timber.log.Timber.Forest.d(
                                "jdoe GameCoverVideoPlayerController#savePlayerStates videoUrl:%s position:%s",
                                sourceUrl,
                                playbackPosition
                            )
                        }
                    }
                    playableWrapper?.let { detailVideo ->
                        val detailVideoUI = detailVideo.playerContainer
                        detailVideoUI.ivCover.setVisibleAnimatedDefault(true)
                        detailVideoUI.controllerView.unbind()
                    }
                    // Pending posted blocks are removed so that a queued postOnMainThread cannot
                    // run against the torn-down view.
                    playerView.player = null
                    mainHandler.removeCallbacksAndMessages(null)
                    playableWrapper = null
                }

                else -> {}
            }
        }
    }

    init {
        // The live data emits once per view creation and null when the view is destroyed; the safe
        // calls skip the null emissions.
        owner.viewLifecycleOwnerLiveData.observe(owner) { viewOwner ->
            viewOwner?.lifecycle?.addObserver(viewLifecycleObserver)
        }
    }

    /**
     * Read from the collector's latest emitted value rather than from the player itself.
     */
    val playbackPosition: Long? get() {
        playableWrapper ?: return null
        return player.progressCollector.progress.value.progress
    }

    /**
     * The wrapper is looked up inside the posted block; nothing happens while it is unchanged, so a
     * video the player paused is not started again. A new one is played as automatic, so the Wi-Fi
     * rule applies.
     */
    fun postOnMainThread() {
        mainHandler.post {
            val wrapper = activeContainerRetriever()
            if (wrapper == playableWrapper) return@post
            // The old row gets its cover back and its controller view unbound; the player view
            // moves beneath the new row's other children.
            playableWrapper?.playerContainer?.let { it.ivCover.visibility = android.view.View.VISIBLE; it.controllerView.unbind() }
            (playerView.parent as? android.view.ViewGroup)?.removeView(playerView)
            wrapper?.playerContainer?.vContainer?.addView(playerView, 0, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT))
            wrapper?.playerContainer?.controllerView?.bindController(this)
            playableWrapper = wrapper
            // With no active row the shared player's media are cleared and it pauses, so the previous game's video stops.
            if (wrapper == null) { player.player.clearMediaItems(); player.pause() } else playIfWifiConnected(false)
        }
    }

    /**
     * A tap counts as a manual trigger, so it plays even off Wi-Fi.
     */
    fun togglePlayback() {
        if (player.isPlaying()) {
            pauseIfNeeded()
        } else {
            playIfWifiConnected(isManualTrigger = true)
        }
    }

    fun pauseIfNeeded() {
        timber.log.Timber.Forest.d("GameCoverVideoPlayerController pauseIfNeeded：%s", player.isPlaying())
        if (player.isPlaying()) {
            player.pause()
        }
    }

    fun playIfWifiConnected(isManualTrigger: Boolean) {
        timber.log.Timber.Forest.d("GameCoverVideoPlayerController playIfWifiConnected：%s", player.isPlaying())
        // Nothing happens while no row is bound.
        val detailVideo = playableWrapper ?: return
        val videoUrl = detailVideo.playerContainer.playableSource.videoUrl
        val detailVideoFrom = MediaItem.fromUri(videoUrl.orEmpty())
        // The restore path plays regardless of isManualTrigger or Wi-Fi, and it sends no analytics
        // event; MediaItems built from the same URI string compare equal.
        if (playableWrapper != null && savedPlayerState != null) {
            val savedStates = savedPlayerState!!
            val videoFrom = MediaItem.fromUri(savedStates.videoUrl)
            if (videoFrom == detailVideoFrom) {
                player.player.setMediaItem(videoFrom)
                player.player.prepare()
                player.player.seekTo(savedStates.position)
                player.play()
                savedPlayerState = null
                timber.log.Timber.Forest.d(
                    "jdoe GameCoverVideoPlayerController#restorePlayerStates videoUrl:%s position:%s",
                    savedStates.videoUrl,
                    savedStates.position
                )
                return
            }
        }

        // Media is reloaded only when the item differs, so resuming the same row continues from
        // the current position instead of restarting.
        if (player.player.currentMediaItem != detailVideoFrom) {
            player.player.setMediaItem(detailVideoFrom)
            player.player.prepare()
        }
        // An automatic start on a network without Wi-Fi leaves the item prepared but paused; a
        // later togglePlayback passes true and plays it.
        if (!isManualTrigger && !NetworkMonitor.isWifiConnected()) {
            player.pause()
        } else {
            player.play()
            // Sent only on the playing branch, and only when the toggle is on, carrying the bound
            // row's game id.
            if (PandoraToggle.isDetailShowVideo()) {
                val builder = Pandora.track(EventNames.eventGameDetailCoverVideoPlay)
                builder.put("gameId", detailVideo.gameInfo.id)
                builder.send()
            }
        }
    }

}
