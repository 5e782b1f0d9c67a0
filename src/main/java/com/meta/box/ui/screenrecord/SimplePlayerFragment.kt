/*
 * Plays one media URL, taken from navigation arguments, in an injected ExoPlayer shown in the
 * layout's StyledPlayerView. Play-when-ready, window index and position are seeded from the
 * arguments in onCreate, replaced by saved state when there is any, refreshed in onPause, written
 * in onSaveInstanceState and applied when init sets up the player. Both the title-bar back button
 * and system back go through popup, which either navigates up or launches a game package and pops
 * this destination. The player is stopped with the view and released with the fragment, and its
 * listener callbacks either do nothing or only log.
 */
package com.meta.box.ui.screenrecord

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.meta.box.databinding.FragmentSimplePlayerBinding
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.lifecycle.VirtualCore
import org.koin.android.ext.android.inject
import app.ui.handlers.CommonUtils
import timber.log.Timber

class SimplePlayerFragment : BaseFragment(), Player.Listener {

    override val binding: FragmentSimplePlayerBinding by LifecycleViewBindingProperty {
        FragmentSimplePlayerBinding.inflate(viewBindingLayoutInflater())
    }
    private val args by navArgs<SimplePlayerFragmentArgs>()
    private val exoPlayer: SimpleExoPlayer by inject()

    /**
     * These three fields form the playback snapshot that initExoPlayer applies; they are kept in
     * the fragment so they outlive the view.
     */
    private var startAutoPlay = false
    private var startWindow = 0
    private var startPosition = 0L
    private var url: String = ""

    /**
     * Reads the binding on every access, so it is usable only while the view exists.
     */
    private val playView: StyledPlayerView
        get() {
            return binding.playerView
        }

    private fun initExoPlayer() {
        playView.setShowMultiWindowTimeBar(true)
        playView.setRepeatToggleModes(Player.REPEAT_MODE_ONE)

        playView.player = exoPlayer
        val mediaItem = MediaItem.fromUri(url)
        exoPlayer.setPlayWhenReady(startAutoPlay)
        // C.INDEX_UNSET means no remembered window. Otherwise the seek happens before
        // setMediaItem, and resetPosition false keeps it. For example, window 0 and position 12000
        // resume at 12 s, while INDEX_UNSET passes true and starts from the default position.
        val haveStartPosition = startWindow != C.INDEX_UNSET
        if (haveStartPosition) {
            exoPlayer.seekTo(startWindow, startPosition)
        }
        exoPlayer.addListener(this)
        exoPlayer.setMediaItem(mediaItem, !haveStartPosition)
        exoPlayer.prepare()
        exoPlayer.setPlayWhenReady(startAutoPlay)
    }

    private fun initView() {
        // The status bar placeholder and the title bar are shown only when showTitleBar is set.
        CommonUtils.setVisibleAnimatedDefault(binding.vStatusBarHolder, args.showTitleBar)
        CommonUtils.setVisibleAnimatedDefault(binding.tblTitleBar, args.showTitleBar)
        binding.tblTitleBar.setOnBackClickedListener {
            popup()
        }
        // An empty or null title leaves the title bar's own text and gravity unchanged.
        if (!TextUtils.isEmpty(args.title)) {
            binding.tblTitleBar.getTitleView().text = args.title
            binding.tblTitleBar.getTitleView().gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        }
        // The back callback is registered once the view reaches resumed and is tied to
        // viewLifecycleOwner, so it is removed with the view. It sends system back through popup,
        // the same path as the title-bar button.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                popup()
            }
        }
    }

    /**
     * With no non-blank game package this is plain up navigation. Otherwise the package is
     * launched through VirtualCore, and the back stack is popped up to and including
     * simple_player, so this screen leaves the stack.
     */
    private fun popup() {
        val gamePackage = args.gamePackage
        if (gamePackage.isNullOrBlank()) {
            findNavController().navigateUp()
        } else {
            VirtualCore.launchApp(gamePackage)
            findNavController().popBackStack(R.id.simple_player, true)
        }

    }


    private fun releaseExoPlayer() {
        exoPlayer.release()
    }

    override fun getFragmentName(): String {
        return "简单视频播放页面"
    }

    /**
     * The view is set up before the player, so the title bar and back handling exist before
     * playback is prepared.
     */
    override fun init() {
        initView()
        initExoPlayer()
    }

    override fun loadFirstData() {

    }

    /**
     * The arguments give the starting values. A non-null saved state overrides all three, because
     * onSaveInstanceState always writes all three keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        url = args.url
        startAutoPlay = args.autoPlay
        startWindow = args.startWindow
        startPosition = args.startPosition
        savedInstanceState?.let {
            startAutoPlay = it.getBoolean(KEY_AUTO_PLAY)
            startWindow = it.getInt(KEY_WINDOW)
            startPosition = it.getLong(KEY_POSITION)
        }
        Timber.Forest.d("url: $url")
    }

    /**
     * The player is stopped with the view, and released only with the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping leaves the player able to be prepared again, so initExoPlayer can reuse it when
        // the view is recreated; release happens only in onDestroy.
        exoPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseExoPlayer()
    }

    /**
     * Most Player.Listener callbacks from here on are empty. Only playback state, position
     * discontinuities, the first rendered frame, video size and volume are logged.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
    }

    override fun onCues(cues: MutableList<Cue>) {
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onEvents(player: Player, events: Player.Events) {
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onMetadata(metadata: Metadata) {
    }

    /**
     * Captures the live state so a recreated view or a saved state resumes from here. The content
     * position is clamped to at least 0, so a negative reading is stored as 0.
     */
    override fun onPause() {
        super.onPause()
        playView.onPause()
        startAutoPlay = exoPlayer.playWhenReady
        startWindow = exoPlayer.currentWindowIndex
        startPosition = exoPlayer.contentPosition.coerceAtLeast(0L)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
    }

    /**
     * The state is only logged, and the UI does not react to it.
     */
    override fun onPlaybackStateChanged(state: Int) {
        Timber.Forest.d("onPlaybackStateChanged: $state")
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    override fun onPlayerError(error: PlaybackException) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * Logs old and new positions with the reason, which helps trace seeks and repeat-one loops.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        Timber.Forest.d("onPositionDiscontinuity: ${oldPosition.positionMs} , ${newPosition.positionMs}, $reason")
    }

    override fun onRenderedFirstFrame() {
        Timber.Forest.d("onRenderedFirstFrame")
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    /**
     * This pairs with playView.onPause in onPause.
     */
    override fun onResume() {
        super.onResume()
        playView.onResume()
    }

    /**
     * Writes the snapshot as last refreshed in onPause, under the keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_AUTO_PLAY, startAutoPlay)
        outState.putInt(KEY_WINDOW, startWindow)
        outState.putLong(KEY_POSITION, startPosition)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
    }

    fun onSeekProcessed() {
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * The player view is also resumed when the fragment starts, not only when it resumes.
     */
    override fun onStart() {
        super.onStart()
        playView.onResume()
    }

    fun onStaticMetadataChanged(metadataList: MutableList<Metadata>) {
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
    }

    fun onTracksChanged(
        trackGroups: TrackGroupArray,
        trackSelections: TrackSelectionArray
    ) {
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        Timber.Forest.d("onVideoSizeChanged: ${videoSize.width}, ${videoSize.height}")
    }

    fun onVideoSizeChanged(
        width: Int,
        height: Int,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Float
    ) {
    }

    override fun onVolumeChanged(volume: Float) {
        Timber.Forest.d("onVolumeChanged: $volume")
    }

    /**
     * These keys are used only in the saved-instance Bundle and are separate from the navigation
     * argument keys.
     */
    companion object {
        private const val KEY_WINDOW = "window"
        private const val KEY_POSITION = "position"
        private const val KEY_AUTO_PLAY = "auto_play"
    }
}
