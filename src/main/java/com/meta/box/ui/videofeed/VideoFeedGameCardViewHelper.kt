/*
 * Controls the game info card shown over one video in the feed. initView fills the card from the
 * game's data and wires up its listeners and observers. Each time the view lifecycle resumes, the
 * card is scheduled to fade in after a remotely set delay, unless the user closed it or this game
 * started downloading. isShowing tracks whether the card is visible, and a background view is
 * shown only while the card is hidden and no progress-bar drag is in progress. destroyView drops
 * the binding, so later view updates do nothing.
 */
package com.meta.box.ui.videofeed

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.Pandora
import com.bumptech.glide.Glide
import com.meta.box.data.model.GameDownloadStatus
import com.meta.box.data.model.video.GameInfo
import com.meta.box.data.model.video.VideoItem
import com.meta.box.databinding.FragmentVideoBinding
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdUtils
import com.meta.box.function.pandora.PandoraToggle
import app.analytics2.EventNames
import app.ui.handlers.setClickListenerDefault
import app.ui.handlers.setVisibleAnimatedDefault
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal
import kotlin.math.pow

class VideoFeedGameCardViewHelper(
    private val owner: VideoFragment,
    private val videoItem: VideoItem,
    private val videoPosition: Int,
    private val gameInfo: GameInfo,
    private val vm: VideoFeedViewModel,
    private val gameDownloadViewModel: GameDownloadViewModel,
    private val gameLaunchHelper: GameLaunchHelper,
) : LifecycleEventObserver {


    /**
     * Read on each access, so it always follows the fragment's current view lifecycle; Fragment
     * throws if this is read while no view exists.
     */
    private val viewLifecycleOwner: LifecycleOwner
        get() = this.owner.viewLifecycleOwner

    private val viewLifecycleScope: LifecycleCoroutineScope
        get() = this.viewLifecycleOwner.lifecycleScope


    /**
     * Every view access uses ?. on this, so hide, show and listener setup do nothing after
     * destroyView.
     */
    private var binding: FragmentVideoBinding? = null

    /**
     * The pending delayed show. It is cancelled on pause, when a new show starts, and when this
     * game starts downloading.
     */
    private var showDelayJob: Job? = null

    private var isUserDragging = false

    /**
     * This class only ever sets it to true, so once set it blocks every later automatic show.
     */
    private var isClosedByUser = false
    private var isShowing = false

    private fun abortCardShowJob() {
        this.showDelayJob?.cancel()
    }

    /**
     * The animated path fades alpha to 0 over 350 ms and then calls itself with animate=false to
     * hide the view and update state. isShowing stays true while the fade runs.
     */
    private fun hide(animate: Boolean = true) {
        if (animate) {
            this.binding?.vCardGameInfo
                ?.animate()
                ?.alpha(0f)
                ?.setDuration(350L)
                ?.withEndAction {
                    hide(false)
                }
                ?.start()
        } else {
            binding?.vCardGameInfo?.setVisibleAnimatedDefault(false)
            onCardViewVisibilityChanged(false)
        }
    }

    private fun initListeners() = binding?.apply {
        ivCardClose.setClickListenerDefault {
            this@VideoFeedGameCardViewHelper.isClosedByUser = true
            val resIdBean = vm.getVideoFeedResIdBean(videoItem, videoPosition).apply {
                extra = mapOf("pkgName" to videoItem.game?.pkg.orEmpty())
            }
            Pandora.instance.newEvent(
                EventNames.eventFeedVideoCardCloseClick).putParams(
                ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false)
            ).send()
            hide(true)
        }
        dpnCardStartGame.setOnClickListener {
            // Waits until the view lifecycle is at least CREATED. When the game needs an update,
            // it opens the detail page instead of starting the game.
            viewLifecycleScope.launchWhenCreated {
                val gameInfo = videoItem.game ?: return@launchWhenCreated
                if (gameLaunchHelper.isNeedUpdate(owner.requireContext(), gameInfo.toMetaAppInfoEntity())) {
                    owner.toGameDetail(2)
                } else {
                    // The resId extra marks the click source as 2 and adds the package name.
                    gameLaunchHelper  .handleStartGameClicked(ResIdBean(vm.getVideoFeedResIdBean(videoItem, videoPosition)).apply {
                        extra = mapOf("click_source" to 2, "pkgName" to gameInfo.pkg)
                    })
                }

            }
        }
        vCardGameInfo.setClickListenerDefault {
            owner.toGameDetail(2)
        }
    }

    private fun initObservers() {
        this@VideoFeedGameCardViewHelper.viewLifecycleOwner.lifecycle.addObserver(this)
        gameDownloadViewModel.downloadStateLiveData.observe(viewLifecycleOwner) {
            // Only a downloading state for this card's game counts. It cancels a pending show and
            // marks the card closed, but it does not hide a card that is already visible.
            if (it.id == gameInfo.id &&
                it.status == GameDownloadStatus.STATE_DOWNLOADING
            ) {
                abortCardShowJob()
                this@VideoFeedGameCardViewHelper.isClosedByUser = true
            }
        }
    }

    private fun onCardViewVisibilityChanged(visible: Boolean) {
        isShowing = visible
        Timber.d("onCardViewVisibilityChanged %s", visible)
        // The background shows only when the card is hidden and no drag is in progress.
        binding?.backgroundInfoIds?.setVisibleAnimatedDefault(!visible && !isUserDragging)
    }

    /**
     * Cancels any earlier pending show first, so at most one delayed show is waiting at a time.
     */
    private fun show(
        animated: Boolean = true,
        startDelayMills: Long = 0L,
        onShowCallback: (() -> Unit)? = null,
    ) = viewLifecycleScope.launchWhenCreated {
        abortCardShowJob()
        showDelayJob = launch {
            delay(startDelayMills)
            showImmediately(animated, onShowCallback)
        }
    }

    private fun showImmediately(
        animated: Boolean = true,
        onShowCallback: (() -> Unit)? = null,
    ) = binding?.apply {
        if (animated) {
            // Alpha is reset to 0 before the view becomes visible, so it fades in from
            // transparent. isShowing is set only when the fade ends.
            vCardGameInfo.alpha = 0f
            vCardGameInfo.setVisibleAnimatedDefault(true)
            vCardGameInfo.animate()
                .alpha(1f)
                .setDuration(350L)
                .withEndAction {
                    onCardViewVisibilityChanged(true)
                    onShowCallback?.invoke()
                }
                .start()
        } else {
            vCardGameInfo.setVisibleAnimatedDefault(true)
            onCardViewVisibilityChanged(true)
            onShowCallback?.invoke()
        }
    }

    fun destroyView() {
        binding = null
    }

    fun initView(binding: FragmentVideoBinding) {
        this.binding = binding

        Glide.with(owner).load(gameInfo.iconUrl).into(binding.ivCardGameIcon)
        binding.tvCardGameName.text = gameInfo.displayName
        // The stars get half the rating, for example 8.6 gives 4.3; the count text shows the raw
        // value.
        binding.vCardRatting.rating = (gameInfo.rating / 2).toFloat()
        binding.tvCardRattingCount.text = gameInfo.rating.toString()
        binding.tvGameDetailInfo.apply {
            val size = gameInfo.fileSize
            // A size of 1 byte or less gives an empty text, which hides the label.
            val desc = if (size <= 1) {
                ""
            } else {
                // The value is cut, not rounded, to one decimal. For example, 15,000,000 bytes is
                // 14.305 MB, times 10 gives 143, divided by 10 gives "14.3 M". BigDecimal keeps
                // large values out of exponent form.
                val byteToM = size / 1024.0 / 1024.0
                BigDecimal(((byteToM * 10.0.pow(1)).toLong() / 10.0.pow(1)).toString()).toPlainString() + " M"
            }
            text = desc
            isVisible = desc.isNotEmpty()
        }
        val tags = gameInfo.tags
        if (!tags.isNullOrEmpty()) {
            binding.vTagContainer.setVisibleAnimatedDefault(true)
            // Only the first two tags are shown; a missing second tag hides its view.
            listOf(
                binding.tvCardGameTag1 to tags.getOrNull(0),
                binding.tvCardGameTag2 to tags.getOrNull(1),
            ).forEach { (tv, tag) ->
                tv.text = tag?.tag
                tv.setVisibleAnimatedDefault(tag != null)
            }
        } else {
            binding.vTagContainer.setVisibleAnimatedDefault(false)
        }
        // When the view is rebuilt while the card was showing, it is restored at once without
        // animation.
        if (isShowing) {
            showImmediately(false)
        }
        initListeners()
        initObservers()
    }

    /**
     * Returns true only if a visible card was hidden because a drag started.
     */
    fun onProgressBarStartTrackingTouch(): Boolean {
        if (this.isShowing) {
            this.isUserDragging = true
            hide(false)
            return true
        }
        return false
    }

    /**
     * Returns true only when a drag began while the card was visible, and restores it without
     * animation.
     */
    fun onProgressBarStopTrackingTouch(): Boolean {
        if (this.isUserDragging) {
            this.isUserDragging = false
            showImmediately(false)
            return true
        }
        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            // Appear delay is configured in seconds
            val delay = PandoraToggle.videoFeedGameCardAppearDelay
            // A negative delay turns the card off. The delay is in seconds, so 3 gives 3000 ms.
            // The callback sends the show event once the card is visible.
            if (!isShowing && !isClosedByUser && delay >= 0) show(
                startDelayMills = delay * 1000L
            ) {
                val resIdBean = vm.getVideoFeedResIdBean(videoItem, videoPosition).apply {
                    extra = mapOf("pkgName" to videoItem.game?.pkg.orEmpty())
                }
                val map = ResIdUtils.INSTANCE.getAnalyticsMap(resIdBean, false)
                Pandora.instance.newEvent(EventNames.eventFeedVideoCardShow).putParams(map).send()

            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            // A pause cancels the pending show, so the next resume starts the full delay again.
            this.abortCardShowJob()
        }
    }
}
