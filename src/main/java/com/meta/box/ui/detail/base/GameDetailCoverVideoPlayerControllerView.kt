/*
 * Drives the overlay controls of a cover video: buttons toggle mute, play or pause and open full
 * screen, while taps on the root switch the layout between a bottom bar, a full controller and
 * hidden states. bindController stores the controller, opens a coroutine scope tied to the view
 * tree's lifecycle, and collects the player's progress, volume and playing flows into the bars,
 * time labels and icons. A posted runnable hides the controls after 3000 ms, and scheduleAutoHide
 * removes any pending one before posting again. unbind reports the playback position, resets the
 * bars and cancels the scope, so it pairs with an earlier bindController.
 */
package com.meta.box.ui.detail.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import app.analytics.Pandora
import app.analytics2.EventNames
import app.util2.DateTimeUtils
import com.meta.box.databinding.ViewGameDetailVideoPlayerControllerBinding
import com.meta.box.party.R
import braroria.CoverSeekListener
import braroria.VideoControllerCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import logging.Logger2
import app.ui.handlers.invisible
import app.ui.handlers.setVisibleAnimated
import app.ui.handlers.setProgressCompat

/**
 * 描述: 视频播放器 控制器View
 */
open class GameDetailCoverVideoPlayerControllerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0), VideoControllerCallback {

    /**
     * Inflated straight into this FrameLayout; its root supports jumpToState, transitionToState
     * and currentState, which carry all the show and hide logic below.
     */
    val binding = ViewGameDetailVideoPlayerControllerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )


    /**
     * Null until bindController runs; most handlers reach the player through safe calls, so they
     * do nothing while it is null.
     */
    @JvmField var controller: GameDetailCoverVideoPlayerController? = null
    /**
     * Set only when a lifecycle owner is found during binding, which is why unbind checks
     * isInitialized before cancelling it.
     */
    private lateinit var controllerLifecycleScope: CoroutineScope

    init {
        binding.ivMute.setOnClickListener {
            // Exactly 0f counts as muted, and a click flips between 1f and 0f; only unmuting
            // schedules a hide here, while the volume collector also reacts to the change.
            val isMuted = controller?.player?.volumeState?.value == 0f
            controller?.player?.setVolume(if (isMuted) 1f else 0f)
            reportMuteEvent(1)
            if (isMuted) {
                postDelayed(hideControllerRunnable, 3000)
            }
        }

        // Unlike the small mute button, this reports before changing the volume, so
        // reportMuteEvent reads the volume as it was before the click.
        binding.ivFullControllerMute.setOnClickListener {
            reportMuteEvent(2)
            val isMuted = controller?.player?.volumeState?.value == 0f
            controller?.player?.setVolume(if (isMuted) 1f else 0f)
            scheduleAutoHide()
        }

        // The play event is reported before toggling, so its switch value is the state before the
        // click; pausing keeps the controls on screen, while playing restarts the auto-hide timer.
        binding.ivFullControllerPlay.setOnClickListener {
            controller?.player?.apply {
                val isPlaying = playingState.value
                reportPlayEvent(1)
                if (isPlaying) {
                    pause(isByUser = true)
                } else {
                    play(isByUser = true)
                    scheduleAutoHide()
                }
            }
        }

        // Runs even with no controller bound, since toggling only touches the layout; the report
        // then returns early.
        binding.root.setOnClickListener {
            toggleControllerVisibility()
            reportPlayEvent(2)
        }

        // Acts only while paused; the playingState collector hides this button again once playback
        // starts.
        binding.ivBigPausedButton.setOnClickListener {
            if (controller?.player?.playingState?.value == false) {
                controller?.player?.play(isByUser = true)
                scheduleAutoHide()

                reportPlayEvent(3)
            }
        }

        binding.sbFullControllerProgressBar.setOnSeekBarChangeListener(CoverSeekListener(this))

        binding.ivFullControllerFullScreen.setOnClickListener {
            val wrapper = controller?.playableWrapper ?: return@setOnClickListener
            // A source flagged isHor sends 6 as the orientation argument to the full-screen
            // fragment; any other source sends 7.
            val orientation = if (wrapper.playerContainer.playableSource.isHor) 6 else 7
            findNavController().navigate(R.id.game_detail_full_screen_video_play_fragment, FullScreenGameDetailVideoPlayFragmentArgs(orientation).toBundle())
        }
    }

    override fun bindController(controller: GameDetailCoverVideoPlayerController) {
        Logger2.AppLog.info("ControllerView Attached to controller  game:${controller.playableWrapper?.gameInfo?.displayName} position:${controller.playbackPosition}")
        this.controller = controller
        // The SupervisorJob is a child of the lifecycle scope's job, so these collectors stop when
        // that lifecycle ends, and one failing collector does not cancel the others;
        // Main.immediate lets them update views directly.
        findViewTreeLifecycleOwner()?.let {
            controllerLifecycleScope =
                CoroutineScope(SupervisorJob(it.lifecycleScope.coroutineContext.job) + Dispatchers.Main.immediate)
        } ?: return
        // Jumps without animation, so every newly bound video starts with the bottom bar.
        binding.root.jumpToState(R.id.show_bottom_bar)
        controllerLifecycleScope.launch {
            controller.player.progressCollector.progress.collect { progress ->
                binding.pbProgressBar.max = progress.duration.toInt()
                binding.pbProgressBar.setProgressCompat(progress.progress.toInt())

                // 只有在用户没有拖动进度条时才更新进度
                if (!binding.sbFullControllerProgressBar.isPressed) {
                    binding.sbFullControllerProgressBar.max = progress.duration.toInt()
                    binding.sbFullControllerProgressBar.setProgressCompat(progress.progress.toInt())
                }

                // Negative values are clamped before formatting, so a progress of -1 is shown as
                // 0.
                binding.tvFullControllerProgress.text =
                    DateTimeUtils.formatMinutesSeconds(progress.progress.coerceAtLeast(0))
                binding.tvFullControllerDuration.text =
                    DateTimeUtils.formatMinutesSeconds(progress.duration.coerceAtLeast(0))
            }
        }

        controllerLifecycleScope.launch {
            controller.player.volumeState.collect { volume ->
                val muted = volume == 0f
                binding.ivMute.setImageResource(
                    if (muted) R.drawable.icon_game_detail_muted
                    else R.drawable.icon_game_detail_unmute
                )
                binding.ivFullControllerMute.setImageResource(
                    if (muted) R.drawable.icon_game_detail_muted
                    else R.drawable.icon_game_detail_unmute
                )

                // 开启或关闭静音时，执行自动隐藏控制器逻辑
                removeCallbacks(hideControllerRunnable)
                // When muting in the full-controller state, a hide is posted after 3000 ms; in any
                // other state the layout goes straight to the bottom bar. When unmuting, the
                // normal auto-hide runs.
                if (muted) {
                    if (binding.root.currentState == R.id.show_full_controller) {
                        postDelayed(hideControllerRunnable, 3000L)
                    } else {
                        binding.root.transitionToState(R.id.show_bottom_bar)
                    }
                } else {
                    scheduleAutoHide()
                }
            }
        }

        controllerLifecycleScope.launch {
            controller.player.playingState.collect { isPlaying ->
                binding.ivFullControllerPlay.setImageResource(
                    if (isPlaying) R.drawable.icon_game_detail_playing
                    else R.drawable.icon_game_detail_paused
                )

                // The big button is visible only while paused.
                binding.ivBigPausedButton.setVisibleAnimated(isPlaying.not(), true)
            }
        }
    }

    /**
     * Sends a play-time event for the bound game and then clears the view state, so the same view
     * can be bound again.
     */
    override fun unbind() {
        Logger2.AppLog.info("ControllerView Detach from controller game:${controller?.playableWrapper?.gameInfo?.displayName} position:${controller?.playbackPosition}")
        controller?.let {
            val game = it.playableWrapper
            if (game != null) {
                // A null playback position is sent as 0L and a missing display name as an empty
                // string.
                val params = arrayOf(
                    "gameid" to game.gameInfo.id,
                    "gamename" to (game.gameInfo.displayName ?: ""),
                    "time" to (it.playbackPosition ?: 0L),
                )
                val builder = Pandora.track(EventNames.eventGameDetailCoverVideoNewPlayTime)
                for (pair in params) {
                    builder.put(pair.first, pair.second)
                }
                builder.send()
            }
        }
        // Progress is zeroed before max so the bars show empty until the next binding emits.
        binding.pbProgressBar.progress = 0
        binding.pbProgressBar.max = 0

        binding.sbFullControllerProgressBar.progress = 0
        binding.sbFullControllerProgressBar.max = 0

        binding.ivBigPausedButton.invisible()
        removeCallbacks(hideControllerRunnable)
        // Covers a binding that returned early because no lifecycle owner was found, or a binding
        // that never happened.
        if (::controllerLifecycleScope.isInitialized) {
            controllerLifecycleScope.cancel()
        }
    }

    /**
     * Declared after init, but it is only read inside click lambdas that run later, so it is set
     * by the time they use it.
     */
    @JvmField val hideControllerRunnable = Runnable {
        hideAllControls()
    }

    fun scheduleAutoHide() {
        removeCallbacks(hideControllerRunnable)
        postDelayed(hideControllerRunnable, 3000L)
    }

    open fun toggleControllerVisibility() {
        // The full-controller state acts as the on state: a tap there hides everything, and a tap
        // in any other state shows the full controller with a fresh 3000 ms timer.
        if (binding.root.currentState == R.id.show_full_controller) {
            hideAllControls()
        } else {
            binding.root.transitionToState(R.id.show_full_controller)
            scheduleAutoHide()
        }
    }

    fun hideAllControls() {
        removeCallbacks(hideControllerRunnable)

        // A muted player moves to hide_all_without_mute instead of hide_all, so the two muted and
        // unmuted paths end in different states.
        val isMuted = controller?.player?.volumeState?.value == 0f
        if (isMuted) {
            binding.root.transitionToState(R.id.hide_all_without_mute)
        } else {
            binding.root.transitionToState(R.id.hide_all)
        }
    }

    fun reportPlayEvent(source: Int) {
        val controller = controller ?: return
        val game = controller.playableWrapper ?: return
        // Records the playing state at call time: 1 while playing, 0 otherwise. Nothing is sent
        // without a controller and a wrapper.
        val isPlaying = if (controller.player.playingState.value) 1 else 0
        val params = arrayOf(
            "switch" to isPlaying,
            "gameid" to game.gameInfo.id,
            "gamename" to (game.gameInfo.displayName ?: ""),
            "source" to source,
        )
        val builder = Pandora.track(EventNames.eventGameDetailCoverVideoNewPlayClicked)
        if (params.isNotEmpty()) {
            for (pair in params) {
                builder.put(pair.first, pair.second)
            }
        }
        builder.send()
    }

    fun reportMuteEvent(source: Int) {
        val controller = controller ?: return
        val game = controller.playableWrapper ?: return
        val volume = controller.player.volumeState.value

        // switch is the inverse of isMuted: volume 0f gives isMuted 1 and switch 0, and volume 1f
        // gives switch 1.
        val isMuted = if (volume == 0f) 1 else 0
        val params = arrayOf(
            "switch" to (isMuted xor 1),
            "gameid" to game.gameInfo.id,
            "gamename" to (game.gameInfo.displayName ?: ""),
            "source" to source,
        )
        val builder = Pandora.track(EventNames.eventGameDetailCoverVideoNewMuteClicked)
        if (params.isNotEmpty()) {
            for (pair in params) {
                builder.put(pair.first, pair.second)
            }
        }
        builder.send()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
