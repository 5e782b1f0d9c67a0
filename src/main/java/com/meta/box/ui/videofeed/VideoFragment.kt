/*
 * Plays one item of a vertical video feed and shows its author, description, like state and, when
 * the item carries a game, a download or launch button. onCreate must run first: it reads the item
 * and its feed position from the arguments and builds the game helpers and the title presenter,
 * which init() then binds to the views. The ExoPlayer comes in through attachPlayer and is wired
 * up in onResume and unwired in onPause. While it is wired, a main-thread handler reposts
 * updateProgressAction every 33 ms to keep the seek bar in step and to hide the cover once frames
 * play. Analytics events share the parameters built by getVideoCommonParamsMap.
 */
package com.meta.box.ui.videofeed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.analytics.Pandora
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.meta.box.data.interactor.GameDownloaderInteractor
import com.meta.box.data.model.GameDownloadState
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.LikeStatePayload
import com.meta.box.data.model.video.VideoItem
import com.meta.box.databinding.FragmentVideoBinding
import com.meta.box.databinding.ViewVideoFeedTitleBigBinding
import com.meta.box.databinding.ViewVideoFeedTitleBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.view.DownloadProgressButton
import com.meta.box.ui.view.likeview.LikeButton
import com.meta.box.ui.view.likeview.LikeView
import com.meta.box.util.property.LifecycleViewBindingProperty
import app.analytics2.EventNames
import app.ui.handlers.toast
import app.interactor.LaunchGameInteractor
import app.interactor.PackageChangedInteractor
import app.interactor.VideoCacheInteractor
import app.interactor.YouthLimitManager
import app.ui.likeview.LikeStateListener
import timber.log.Timber
import animation2.GameDetailNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util2.PreDownloadProgress
import com.google.android.exoplayer2.util.Util
import app.ui.handlers.visible
import java.util.Locale

/**
 * Takes partial updates to its VideoItem, such as a new like state, and claims game-launch
 * requests whose app id matches its own game.
 */
class VideoFragment : BaseFragment(), PartialUpdateListener<VideoItem>, AppInfoHandler {
    /**
     * Posted again by updateProgressBar itself, so each run schedules the next; resetPlayerViews
     * removes it to end the loop.
     */
    private val updateProgressAction = Runnable {
        updateProgressBar()
    }
    override val binding: FragmentVideoBinding by LifecycleViewBindingProperty {
        FragmentVideoBinding.inflate(viewBindingLayoutInflater())
    }
    /**
     * Bound to the main looper, so progress updates run on the UI thread and can touch views.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built once in onCreate and compared with the player's current item, so the player is only
     * re-prepared when it holds a different video.
     */
    private lateinit var mediaItem: MediaItem
    /**
     * Null until attachPlayer is called; every player routine returns early while it is null.
     */
    private var exoPlayer: ExoPlayer? = null
    private val singleClickListener by lazy { getSingeClickListener() }
    private val loveCallback by lazy { getLoveCallbackListener() }
    private val likeListener by lazy { getLikeStatusListener() }
    private val vm: VideoFeedViewModel by viewModel()
    private val gameDownloadViewModel: GameDownloadViewModel by viewModel()
    private val downloadInteractor by inject<GameDownloaderInteractor>()
    private val launchGameInteractor by inject<LaunchGameInteractor>()
    private val packageChangedInteractor by inject<PackageChangedInteractor>()
    private val youthsLimitInteractor: YouthLimitManager by inject()
    private val videoCacheInteractor: VideoCacheInteractor by inject()
    private lateinit var videoItem: VideoItem
    private var gameLaunchHelper: GameLaunchHelper? = null
    private var videoPosition = 0
    /**
     * Set on each resume that starts playback; while it stays 0 the show event reports a playtime
     * of 0.
     */
    private var startWatchTime: Long = 0L
    /**
     * Highest seek bar progress in milliseconds seen since the last show event; cleared after that
     * event is sent.
     */
    private var videoWatchedTiming = 0
    private lateinit var styleHandler: VideoItemPresenter

    private var videoGameCardViewHelper: VideoFeedGameCardViewHelper? = null

    override fun getFragmentName(): String = "视频流页面"

    override fun hasChildFragment(): Boolean = true

    fun attachPlayer(player: ExoPlayer) {
        exoPlayer = player
        setupPlayerViews()
        Timber.i("jdoe VideoFragment attachPlayer %d", videoPosition)
    }

    /**
     * Pauses the player and removes this page's listeners, so a paused page stops driving playback
     * and progress updates.
     */
    override fun onPause() {
        Timber.i("jdoe VideoFragment onPause %d", videoPosition)
        super.onPause()
        resetPlayerViews()
        setPlayButtonVisibility(false)
        gameDownloadViewModel.removeGameDownloadSuccessHandler(this)
    }

    /**
     * With the youth limit on, no download handler is added and playback does not start.
     */
    override fun onResume() {
        super.onResume()
        Timber.i("jdoe VideoFragment onResume %d", videoPosition)
        if (!youthsLimitInteractor.isYouthLimitEnabled()) {
            gameDownloadViewModel.addGameDownloadSuccessHandler(this)
            startWatchTime = System.currentTimeMillis()
            setupPlayerViews()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment needs its arguments; without a bundle, creation fails with
        // IllegalArgumentException.
        val args = arguments ?: throw IllegalArgumentException("Arguments can't be null")
        val safeArgs = VideoFragmentArgs.fromBundle(args)
        videoItem = safeArgs.videoItem
        videoPosition = safeArgs.position
        // A null URL becomes an empty URI string rather than a null.
        val mediaUri = videoItem.video.url.orEmpty()
        mediaItem = MediaItem.fromUri(mediaUri)
        val game = videoItem.game
        // The launch helper and the game card helper exist only for items with a game; the !!
        // below holds because the helper was assigned just above.
        if (game != null) {
            gameLaunchHelper = GameLaunchHelper(
                this,
                game,
                gameDownloadViewModel,
                downloadInteractor,
                launchGameInteractor,
                packageChangedInteractor
            )
            videoGameCardViewHelper = VideoFeedGameCardViewHelper(
                this,
                videoItem,
                videoPosition,
                game,
                vm,
                gameDownloadViewModel,
                gameLaunchHelper!!
            )
        }
        // Always built, even when gameLaunchHelper is null because the item has no game.
        styleHandler = VideoItemPresenter(
            this,
            vm,
            gameDownloadViewModel,
            gameLaunchHelper,
            videoItem,
            videoPosition
        )
        Timber.i("jdoe VideoFragment onCreate %d", videoPosition)
    }

    /**
     * Cancels the buffering animation and drops the active title binder before the view goes, so
     * neither keeps using the old binding.
     */
    override fun onDestroyView() {
        binding.bufferingView.animator?.cancel()
        binding.bufferingView.animator = null
        binding.likeView.release()
        videoGameCardViewHelper?.destroyView()
        styleHandler.activeBinder = null
        Timber.i("jdoe VideoFragment onDestroyView %d", videoPosition)
        super.onDestroyView()
    }

    /**
     * Runs the card helper first, then inflates exactly one of the two title ViewStubs, then wires
     * views, listeners and observers.
     */
    override fun init() {
        videoGameCardViewHelper?.initView(binding)
        // Pick the title layout variant and let it set itself up
        val style = if (PandoraToggle.isUseVideoFeedBigTitle) {
            styleHandler.BigTitleBinder(
                binding,
                ViewVideoFeedTitleBigBinding.bind(binding.vsVideoFeedTitleBig.inflate())
            )
        } else {
            styleHandler.SmallTitleBinder(
                binding,
                ViewVideoFeedTitleBinding.bind(binding.vsVideoFeedTitle.inflate())
            )
        }
        styleHandler.activeBinder = style
        style.init()
        initViews()
        initListener()
        initObservers()
    }

    override fun loadFirstData() {
        vm.checkVideoInfo(videoItem)
    }

    override fun onSendAnalytics() {
        sendVideoShowAnalytic()
    }

    /**
     * Returns false when this item has no game or the ids differ, leaving the request to other
     * handlers. Otherwise it returns true at once and launches asynchronously in the view's
     * lifecycle scope, using the stored download ResIdBean or, when there is none, one built from
     * this video and package.
     */
    override fun handle(appInfoEntity: MetaAppInfoEntity): Boolean {
        val tempGame = videoItem.game ?: return false
        if (tempGame.id != appInfoEntity.id) return false
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            val jumpBundleResId = gameDownloadViewModel.getDownloadResId(appInfoEntity.packageName)
                ?: ResIdBean().apply {
                    categoryId = 5600
                    gameId = appInfoEntity.id.toString()
                    param2 = videoItem.itemId
                    extra = mapOf("pkgName" to appInfoEntity.packageName)
                }
            gameLaunchHelper?.launchGame(appInfoEntity, jumpBundleResId)
        }
        return true
    }

    /**
     * Always stores the new item; only a LikeStatePayload refreshes the like button and counter.
     */
    override fun onPartialUpdate(data: VideoItem, payloads: List<Any?>) {
        videoItem = data
        for (payload in payloads) {
            if (payload is LikeStatePayload) {
                updateLikeState(data.isLike == 1, data.likeCnt)
            }
        }
    }

    private fun initViews() {
        // An isLike value of 1 means liked; any other value shows the item as not liked.
        updateLikeState(videoItem.isLike == 1, videoItem.likeCnt)
        binding.likeView.setOnSingleClickListener(singleClickListener)
        binding.likeView.setOnLoveCallbackListener(loveCallback)
        binding.likeBtn.setOnLikeListener(likeListener)
        binding.ivAvatar.setOnClickListener {
            val event = Pandora.instance.newEvent(EventNames.eventOnClickVideoAuthorAvatar)
            event.putParams(getVideoCommonParamsMap())
            event.send()
            toast(R.string.video_feed_tips)
        }
        binding.tvTitle.text = videoItem.authorName
        binding.tvDesc.text = videoItem.description
        binding.tvDebugText.text = videoPosition.toString()
        Glide.with(this).load(videoItem.authorPotrait).into(binding.ivAvatar)
        Glide.with(this).load(videoItem.cover?.url).into(binding.ivCover)
    }

    private fun updateLikeState(like: Boolean, likeCount: Int) {
        binding.likeBtn.setLiked(like)
        binding.tvLikeCount.text = format(likeCount)
    }

    /**
     * Brings back the cover, zeroes the bar, stops the progress loop, detaches the listener and
     * pauses, in that order.
     */
    private fun resetPlayerViews() {
        val player = exoPlayer
        if (player == null) {
            return
        }
        binding.ivCover.visible(true)
        binding.bufferingView.visible(false)
        binding.pbProgressBar.active(false)
        binding.pbProgressBar.progress = 0
        binding.pbProgressBar.setOnSeekBarChangeListener(null)
        handler.removeCallbacks(updateProgressAction)
        player.removeListener(playerListener)
        player.pause()
    }

    /**
     * Syncs the seek bar with the player, applies a saved start position once, and hides the
     * loading visuals once playback has moved.
     */
    private fun updateProgressBar() {
        val player = exoPlayer
        if (player == null) {
            return
        }
        val duration = player.duration
        val position = player.currentPosition

        // While the bar is in its active state (set when a tap pauses playback), its max, progress
        // and buffered values are left untouched.
        if (!binding.pbProgressBar.isActiveState) {
            binding.pbProgressBar.max = duration.toInt()
            binding.pbProgressBar.progress = position.toInt()
            binding.pbProgressBar.secondaryProgress = player.bufferedPosition.toInt()
        }

        // A saved position such as 12000 seeks to 12 s; resetting it to 0 keeps later ticks from
        // seeking back there.
        if (videoItem.progress > 0L) {
            player.seekTo(videoItem.progress)
            // only load progress once
            videoItem.progress = 0L
        }

        // Clearing any pending post before reposting keeps at most one update queued.
        handler.removeCallbacks(updateProgressAction)
        // A position above 0 means playback has started, so the buffering spinner and cover are
        // hidden.
        if (position > 0) {
            binding.bufferingView.animator?.cancel()
            binding.bufferingView.animator = null
            if (binding.bufferingView.isVisible) {
                binding.bufferingView.visible(false)
            }
            if (binding.ivCover.isVisible) {
                Timber.i("jdoe Set video cover visibility to gone %d", videoPosition)
                binding.ivCover.visible(false)
            }
        }

        val playbackState = player.playbackState
        // The loop stops in IDLE or ENDED; onPlaybackStateChanged calls this again, which restarts
        // it when the state changes.
        if (playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED) {
            handler.postDelayed(updateProgressAction, PROGRESS_REFRESH_PERIOD)
        }
    }

    private fun setupPlayerViews() {
        val player = exoPlayer
        if (player == null) {
            return
        }

        // Re-attaching a player that already holds this item keeps its position instead of
        // preparing it again.
        if (mediaItem != player.currentMediaItem) {
            player.setMediaItem(mediaItem)
            player.prepare()
        }

        // Removing before adding keeps the listener from being registered twice across repeated
        // calls.
        player.removeListener(playerListener)
        player.addListener(playerListener)

        binding.pbProgressBar.setOnSeekBarChangeListener(seekBarChangeListener)

        // The spinner shows only when the video URL is not in the cache; a null URL is checked as
        // an empty string.
        binding.bufferingView.visible(
            !videoCacheInteractor.isCached(
                videoItem.video.url ?: ""
            )
        )
        updateProgressBar()
        player.play()
    }

    private fun initListener() {
        // A long press on the avatar copies the item id to the clipboard.
        binding.ivAvatar.setOnLongClickListener {
            copy2ClipBoard(videoItem.itemId.toString())
            true
        }
    }

    private fun initObservers() {
        // Download state updates for other games are ignored; only this item's game id changes the
        // button.
        gameDownloadViewModel.downloadStateLiveData.observe(
            viewLifecycleOwner,
            Observer { gameState ->
                if (videoItem.game?.id == gameState.id) {
                    updateDownloadButtonByState(binding.dpnCardStartGame, gameState)
                }
            }
        )

        // Shows the stored state right away, falling back to STATE_NORMAL when the view model has
        // none.
        videoItem.game?.let {
            val gameDownloadState = gameDownloadViewModel.getGameDownloadState(it.id)
                ?: GameDownloadState(it.id, GameDownloadStatus.STATE_NORMAL)
            updateDownloadButtonByState(binding.dpnCardStartGame, gameDownloadState)
        }

        vm.videoMetaInfoLiveData.observe(viewLifecycleOwner, VideoListObserver(this, 0))
    }

    /**
     * Fills an empty description from the app info, then rebinds the description text either way.
     */
    fun applyAppInfo(entity: MetaAppInfoEntity) {
            val item = videoItem
            if (item.description.isNullOrEmpty()) {
                item.description = entity.description
            }
            // Fill in the download info only when the video carries none of its own
            if (item.game?.apkUrl.isNullOrEmpty() && item.game?.na.isNullOrEmpty()) {
                item.game?.apply {
                    apkUrl = entity.apkUrl
                    na = entity.na
                    installEnvStatus = entity.installEnvStatus
                    centralDirectorySHA1 = entity.centralDirectorySHA1
                    caCentralDirectorySHA1 = entity.caCentralDirectorySHA1
                    regenerationMode = entity.regenerationMode
                }
            }
            binding.tvDesc.text = videoItem.description
    }

    /**
     * The status bar uses dark text exactly when the youth limit is on.
     */
    override fun isStatusBarTextDark(): Boolean = youthsLimitInteractor.isYouthLimitEnabled()

    /**
     * playtime is the time since the last resume; for example, a resume followed by sending 8000
     * ms later reports 8000. The bar's max stands in for the total length, and videoWatchedTiming
     * is reset after sending.
     */
    private fun sendVideoShowAnalytic() {
        val params = getVideoCommonParamsMap()
        params += hashMapOf(
            "watched_timing" to videoWatchedTiming,
            "total_timing" to binding.pbProgressBar.max,
            "playtime" to if (startWatchTime != 0L) (System.currentTimeMillis() - startWatchTime) else 0L
        )
        val event = Pandora.instance.newEvent(EventNames.eventVideoFeedItemShow)
        event.putParams(params)
        event.send()
        videoWatchedTiming = 0
        Timber.i("jdoe VideoFragment sendLog %d", videoPosition)
    }

    /**
     * Returns a new map on each call, so callers can add their own entries without affecting
     * others.
     */
    private fun getVideoCommonParamsMap(): HashMap<String, Any> {
        val videoId = videoItem.itemId
        val videoPkg = videoItem.game?.pkg.orEmpty()
        val videoReqId = videoItem.reqId.orEmpty()
        return hashMapOf(
            "video_id" to videoId,
            "video_pkg" to videoPkg,
            "video_position" to videoPosition,
            "reqid" to videoReqId
        )
    }

    /**
     * Showing fades the icon in while it shrinks from 3x to normal size over 150 ms; hiding is
     * instant.
     */
    private fun setPlayButtonVisibility(visible: Boolean) {
        if (visible) {
            with(binding.ivPlay) {
                alpha = 0f
                scaleX = 3f
                scaleY = 3f
                visible(true)
                animate().scaleX(1f).scaleY(1f).alpha(1f)
                    .setInterpolator(DecelerateInterpolator())
                    .setDuration(150).start()
            }
        } else {
            binding.ivPlay.visible(false)
        }
    }

    /**
     * Does nothing without a game; otherwise it copies the feed ResIdBean and records
     * clickLocation as the click_source extra.
     */
    fun toGameDetail(clickLocation: Int) {
        val tempGame = videoItem.game ?: return
        val resIdBean = ResIdBean(vm.getVideoFeedResIdBean(videoItem, videoPosition))
        resIdBean.setExtra(mapOf("click_source" to clickLocation))
        GameDetailNavigation.INSTANCE.navigateToDetail(
            this,
            tempGame.id,
            resIdBean,
            tempGame.pkg,
            videoItem.cdnUrl,
            tempGame.iconUrl,
            tempGame.displayName, null, true
        )
    }

    /**
     * Maps each download status to a button state and label; NORMAL, FINISH and LAUNCHING share
     * state 0, and any status not listed leaves the button as it is.
     */
    fun updateDownloadButtonByState(dpbStartGame: DownloadProgressButton, state: GameDownloadState) {
        Timber.d("updateDownloadButtonByState %s", state)
        when (state.status) {
            GameDownloadStatus.STATE_NORMAL -> {
                dpbStartGame.setState(0)
                dpbStartGame.setCurrentText(getString(R.string.start_game))
            }
            GameDownloadStatus.STATE_FINISH -> {
                dpbStartGame.setState(0)
                dpbStartGame.setCurrentText(getString(R.string.start_game))
            }
            GameDownloadStatus.STATE_LAUNCHING -> {
                dpbStartGame.setState(0)
                dpbStartGame.setCurrentText(getString(R.string.launching_game))
            }
            GameDownloadStatus.STATE_DOWNLOADING -> {
                dpbStartGame.setState(1)
                // extra is read as a fraction, so 0.42 becomes 42 before adjustment; a missing or
                // non-numeric extra counts as 0.
                val progress = ((state.extra as? Number)?.toFloat() ?: 0f) * 100
                dpbStartGame.smoothToProgress(PreDownloadProgress.instance.adjustProgress(progress, state.id))
            }
            GameDownloadStatus.STATE_PAUSE -> {
                dpbStartGame.setState(2)
                dpbStartGame.setCurrentText(getString(R.string.resume_download_game))
            }
            GameDownloadStatus.STATE_DOWNLOAD_ERROR, GameDownloadStatus.STATE_CDN_ERROR -> {
                dpbStartGame.setState(6)
                dpbStartGame.setCurrentText(getString(R.string.retry_download_game))
            }
            else -> {
            }
        }
    }

    private val playerListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            updateProgressBar()
        }

        // The play icon is shown whenever the player is not set to play when ready.
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            setPlayButtonVisibility(playWhenReady.not())
        }

        // Any playback error sends a failure event with reason "play"; playback is not retried
        // here.
        override fun onPlayerError(error: PlaybackException) {
            val event = Pandora.instance.newEvent(EventNames.eventOnSlideOrPlayVideoFailed)
            event.putParam("reason", "play")
            event.send()
        }
    }

    /**
     * onProgressChanged also fires when updateProgressBar sets the progress, so videoWatchedTiming
     * follows the furthest point played as well as seeks; progress 45000 after 30000 stores 45000.
     */
    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            updateSeekingTextTip()
            videoWatchedTiming = kotlin.math.max(progress, videoWatchedTiming)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            // The overlay elements are hidden unless the game card helper returns true to take
            // over the touch.
            if (videoGameCardViewHelper?.onProgressBarStartTrackingTouch() != true) {
                binding.elementsIds.visible(false)
            }
            binding.tvProgress.visible(true)
        }

        // Seeks to where the thumb was released and, if playback was paused, leaves the active bar
        // state and resumes.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            if (videoGameCardViewHelper?.onProgressBarStopTrackingTouch() != true) {
                binding.elementsIds.visible(true)
            }
            binding.tvProgress.visible(false)
            val player = exoPlayer
            if (player != null) {
                player.seekTo(seekBar.progress.toLong())
                if (player.isPlaying.not()) {
                    binding.pbProgressBar.active(false)
                    player.play()
                }
            }
        }
    }

    /**
     * Fills the seek tooltip with the current and total time taken from the bar's progress and
     * max.
     */
    private fun updateSeekingTextTip() {
        val duration = binding.pbProgressBar.max.toLong()
        val position = binding.pbProgressBar.progress.toLong()
        binding.tvProgress.text = String.format(
            getString(R.string.video_progress_formatted),
            formatTime(position),
            formatTime(duration),
        )
    }

    // m:ss, or h:mm:ss from an hour on
    private fun formatTime(ms: Long): String = StringBuilder().let { Util.getStringForTime(it, java.util.Formatter(it, Locale.getDefault()), ms) }

    /**
     * Each like or unlike first sends its analytics event, then asks the view model to store the
     * change.
     */
    private fun getLikeStatusListener(): LikeStateListener {
        return object : LikeStateListener {
            override fun onLiked(likeButton: LikeButton) {
                val event = Pandora.instance.newEvent(EventNames.eventOnClickVideoLike)
                event.putParams(getVideoCommonParamsMap())
                event.send()
                vm.like(videoItem, true)
            }

            override fun onUnliked(likeButton: LikeButton) {
                val event = Pandora.instance.newEvent(EventNames.eventOnClickCancelVideoLike)
                event.putParams(getVideoCommonParamsMap())
                event.send()
                vm.like(videoItem, false)
            }
        }
    }

    /**
     * This callback can only like: it clicks the button when the item is not liked and does
     * nothing when it already is.
     */
    private fun getLoveCallbackListener(): LikeView.OnLoveCallbackListener {
        return object : LikeView.OnLoveCallbackListener {
            override fun onLove() {
                if (!binding.likeBtn.isLiked) {
                    binding.likeBtn.performClick()
                }
            }
        }
    }

    /**
     * Toggles playback; pausing marks the bar active so progress ticks stop overwriting it, and
     * resuming clears that state.
     */
    private fun getSingeClickListener(): LikeView.OnSingleClickListener {
        return object : LikeView.OnSingleClickListener {
            override fun onSingleClick() {
                exoPlayer?.let { player ->
                    if (player.isPlaying) {
                        binding.pbProgressBar.active(true)
                        player.pause()
                        setPlayButtonVisibility(true)
                        val event = Pandora.instance.newEvent(EventNames.eventOnClickVideoPause)
                        event.putParams(getVideoCommonParamsMap())
                        event.send()
                    } else {
                        binding.pbProgressBar.active(false)
                        player.play()
                        setPlayButtonVisibility(false)
                        val event = Pandora.instance.newEvent(EventNames.eventOnClickVideoResume)
                        event.putParams(getVideoCommonParamsMap())
                        event.send()
                    }
                }
            }
        }
    }

    private fun copy2ClipBoard(str: String) {
        // When no clipboard manager is returned, the copy is skipped.
        val cm = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val mClipData = ClipData.newPlainText("Label", str)
        cm?.setPrimaryClip(mClipData)
    }

    /**
     * Counts of 10000 or more are shown in units of 10000 with one decimal and a "w"; 12345
     * becomes "1.2w" and 9999 stays "9999".
     */
    private fun format(value: Int): CharSequence {
        if (value >= 10000) {
            val fValue = value / 10000f
            return String.format(Locale.ROOT, "%.1fw", fValue)
        }
        return "$value"
    }

    companion object {
        /**
         * At a 33 ms period the bar is refreshed about 30 times a second.
         */
        private const val PROGRESS_REFRESH_PERIOD = 33L

        const val CLICK_SOURCE_TITLE = 1

        const val CLICK_SOURCE_CARD = 2
    }
}
