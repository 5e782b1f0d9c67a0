/*
 * Binds a two-column home feed in which each row's `style` selects one of four layouts: a game
 * card, a post card, or one of two ad cards. Game cards can show in-feed ad views, stacked cover
 * images, a muted looping video preview and a pre-download-complete animation. Only one video
 * plays at a time: `lastVideoHolder` tracks the playing row, attach and detach callbacks start and
 * release players, and the host reports scroll state and the completely visible range to limit
 * autoplay. Partial rebinds arrive as string payloads, either from `DIFF_CALLBACK` or from the
 * pre-download notice methods.
 */
package com.meta.box.ui.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.RepeatModeUtil
import com.meta.box.data.model.game.GameTag
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.databinding.AdapterHomeTwoRowAd2Binding
import com.meta.box.databinding.AdapterHomeTwoRowAdBinding
import com.meta.box.databinding.AdapterHomeTwoRowPostBinding
import com.meta.box.databinding.AdapterHomeTwoRowStyleBinding
import com.meta.box.function.ad.feed.InFeedAdLoadStatus
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.party.R
import com.meta.box.ui.base.BaseVBViewHolder
import app.ui.handlers.dp
import app.ui.handlers.gone
import app.ui.handlers.singleClick
import app.ui.handlers.visible
import ad.feed.InFeedAdController
import game.GameHelper
import java.util.concurrent.atomic.AtomicBoolean
import app.kv.DataStores
import adtype.AdMediaSlot
import org.koin.core.context.GlobalContext
import app.util2.NetworkMonitor
import app.util2.ScreenUtil

/**
 * `glide` loads every image bound here, so image requests follow that `RequestManager`'s
 * lifecycle.
 */
class TwoRowHomeAdapter(private val glide: RequestManager) : BaseHomeAdapter<ViewBinding>(DIFF_CALLBACK) {

    /**
     * Holds the one game whose pre-download-complete notice may be shown. Rows are matched to it
     * by both id and package name, and a null value hides the notice on every rebind.
     */
    private var curPreDownloadCompleteGameInfo: MetaAppInfoEntity? = null

    /**
     * Card metrics in pixels, filled once by `lazyInit()` when the first view holder is created.
     * They stay 0 until then.
     */
    private var imageHeight = 0
    private var imageWidth = 0
    private var tagMaxLength = 0
    private var dp10 = 0
    private var dp8 = 0

    private val metaKV: DataStores = GlobalContext.get().get()
    /**
     * Guards `lazyInit()` so the screen metrics are measured only once per adapter instance.
     */
    private val lazyInit: AtomicBoolean = AtomicBoolean(false)

    /**
     * Bounds of the completely visible range given by the host. A value of -1 means no range has
     * been reported yet, and `prepareAndPlay` then skips its position check.
     */
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1
    private val VIDEO_TAG = "VIDEO_TAG"
    /**
     * Set by the host while the list scrolls. When it is true, attach-time autoplay and
     * `checkPlayVideo` start nothing.
     */
    private var isViewScrolling = false
    /**
     * The game-card holder whose player was last started. Starting another video pauses this one
     * first, and autoplay is skipped while it is non-null. Detaching a view at the same layout
     * position clears it.
     */
    private var lastVideoHolder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>? = null
    /**
     * One listener shared by every player this adapter builds. On the idle state or on a playback
     * error it pauses whichever holder is recorded in `lastVideoHolder`, which restores the play
     * icon.
     */
    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    timber.log.Timber.Forest.d("$VIDEO_TAG has no media to play")
                    lastVideoHolder?.let { setVideoPause(it) }
                }
                Player.STATE_BUFFERING -> timber.log.Timber.Forest.d("$VIDEO_TAG 缓冲中")
                Player.STATE_READY -> timber.log.Timber.Forest.d("$VIDEO_TAG 加载就绪，可以播放")
                Player.STATE_ENDED -> timber.log.Timber.Forest.d("$VIDEO_TAG 播放结束")
            }

        }

        override fun onPlayerError(error: PlaybackException) {
            lastVideoHolder?.let { setVideoPause(it) }
            timber.log.Timber.Forest.d("$VIDEO_TAG onPlayerError=$error")
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            timber.log.Timber.Forest.d("$VIDEO_TAG onPlayWhenReadyChanged playWhenReady=$playWhenReady reason=$reason")
        }

    }

    /**
     * Builds one player per video card. It loops the single item and starts muted, and it attaches
     * the shared listener so idle and error states pause the card.
     */
    @Suppress("DEPRECATION")
    private fun initExoPlayer(): SimpleExoPlayer {
        val player = SimpleExoPlayer.Builder(context).build()
        timber.log.Timber.Forest.d("$VIDEO_TAG init")
        player.repeatMode = Player.REPEAT_MODE_ONE
        player.volume = 0f
        player.addListener(playerListener)
        return player
    }

    /**
     * Measures once from the screen width. For example, with a 1080px screen where 32dp, 60dp and
     * 10dp come to 96, 180 and 30px, `imageWidth` = (1080−96)/2 = 492, `imageHeight` = 492·13/16 =
     * 399 and `tagMaxLength` = (492−180)/30 = 10 characters.
     */
    private fun lazyInit() {
        if (!lazyInit.getAndSet(true)) {
            dp8 = ScreenUtil.dpToPx(context, 8f)
            dp10 = ScreenUtil.dpToPx(context, 10f)
            imageWidth = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dpToPx(context, 32f)) / 2
            imageHeight = imageWidth * 13 / 16
            tagMaxLength = (imageWidth - ScreenUtil.dpToPx(context, 60f)) / ScreenUtil.dpToPx(context, 10f)
            timber.log.Timber.Forest.d("TWO::tagMaxLength:$tagMaxLength ")
        }
    }

    /**
     * The view type is the item's own `style` field. Values 0 to 3 map to the four bindings below.
     */
    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).style
    }

    /**
     * Attaches a player when the card has none, loads the video URL and starts playback. When
     * `anim` is true (the autoplay paths), it does nothing if the card lies outside the reported
     * visible range or another video is recorded as playing. Taps pass `anim` = false and skip
     * both checks.
     */
    private fun prepareAndPlay(
        info: RecommendGameInfo,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        anim: Boolean = false
    ) {

        timber.log.Timber.Forest.d("VIDEO_AUTO_PLAY play ${info.displayName} ${holder.layoutPosition}")
        // The row counts as out of range only once a range is known. For example, with the range
        // 2..5, layout position 6 gives true and layout position 4 gives false.
        val checkPosition: Boolean =
            if (firstVisiblePosition == -1) false else !(firstVisiblePosition <= holder.layoutPosition && holder.layoutPosition <= lastVisiblePosition)
        timber.log.Timber.Forest.e("VIDEO_AUTO_PLAY checkPosition=$checkPosition lastVideoHolder=${if (lastVideoHolder != null) true else false} ")
        if (anim && (checkPosition || lastVideoHolder != null)) {
            timber.log.Timber.Forest.d("VIDEO_AUTO_PLAY return")
            return
        }
        // Players are released and detached in `onViewDetachedFromWindow`, so a recycled or
        // reattached card gets a fresh player here.
        if (holder.binding.playerView.player == null) {
            holder.binding.playerView.player = initExoPlayer()
        }
        prepareMedia(info.video?.url, holder)
        setVideoPlay(holder)
    }

    /**
     * Loads a URL into the card's player only if the player has no media yet. Replaying a card
     * already prepared therefore reuses its buffered item. An empty URL or a missing player makes
     * this a no-op.
     */
    private fun prepareMedia(
        mediaItem: String?,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
    ) {
        if (mediaItem.isNullOrEmpty()) return
        val player = holder.binding.playerView.player ?: return
        timber.log.Timber.Forest.d("VIDEO_AUTO_PLAY play currentMediaItem=${if (player.currentMediaItem != null) true else false} playbackState=${player.playbackState}")
        if (player.currentMediaItem == null) {
            val item = MediaItem.fromUri(mediaItem)
            player.setMediaItem(item)
            player.prepare()
            timber.log.Timber.Forest.d("$VIDEO_TAG prepare")
        }
        timber.log.Timber.Forest.d("VIDEO_AUTO_PLAY setVideoPlay ")
    }

    /**
     * Exposes the key-value store this adapter resolved from Koin at construction.
     */
    fun getMetaKV(): DataStores {
        return metaKV
    }

    /**
     * Returns true for every advertising item, whatever its load status, so `setNormalGame` stops
     * before binding game content. The ad view is looked up by the item id and moved into
     * `inFeedAdLayout`.
     */
    private fun renderInFeedAd(
        info: RecommendGameInfo,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
    ): Boolean {
        if (!info.isAdvertising) {
            return false
        }

        val binding = holder.binding

        val pos = holder.layoutPosition - headerLayoutCount
        timber.log.Timber.Forest.d("render InFeedAd : $pos -- ${info.inFeedAdLoadStatus} -- ${info.displayName}")

        when (info.inFeedAdLoadStatus) {
            InFeedAdLoadStatus.LOAD_SUCCESS -> {
                // The ad slot is fetched before the view lookup. An impression is reported only
                // when a view was found and that slot's current ad is an `AdMediaSlot`.
                val mediaSlot = GameHelper.getRewardAdSlot(11)
                val view = InFeedAdController.findViewByAdId(info.id)
                if (view != null) {
                    // A view can have only one parent. Clearing its previous container, which
                    // removes all of that container's children, lets it be added here.
                    if (view.parent != null) {
                        (view.parent as ViewGroup).removeAllViews()
                    }
                    binding.inFeedAdLayout.removeAllViews()
                    binding.inFeedAdLayout.addView(view)

                    binding.rootAdLayout.visible()
                    binding.itemLayout.gone()
                    // If no view was found, neither layout's visibility is changed, so a recycled
                    // row keeps whatever state it was last bound with.
                    when (val ad = mediaSlot.currentAd) {
                        is AdMediaSlot -> ad.onImpress()
                    }
                }
            }
            // The view is reattached only when the container is empty, so a rebind of an
            // already-showing ad does not move it again. The ad layout is shown even if no view
            // was found.
            InFeedAdLoadStatus.SHOW -> {
                timber.log.Timber.Forest.i("InFeedAd show ... ${binding.inFeedAdLayout.childCount}")
                // The view is looked up and moved only when the container is empty.
                if (binding.inFeedAdLayout.childCount == 0) {
                    val view = InFeedAdController.findViewByAdId(info.id)
                    if (view != null) {
                        if (view.parent != null) {
                            (view.parent as ViewGroup).removeAllViews()
                        }
                        binding.inFeedAdLayout.removeAllViews()
                        binding.inFeedAdLayout.addView(view)
                    }
                }

                binding.rootAdLayout.visible()
                binding.itemLayout.gone()
            }
            else -> {
                // For any other status, both the game layout and the ad layout are hidden, leaving
                // the row blank until the status changes and the row is rebound.
                binding.itemLayout.gone()
                binding.rootAdLayout.gone()
            }
        }
        return true
    }

    /**
     * Calls `lazyInit()` first so the metrics are ready before any bind. Unknown view types fall
     * back to the game-card binding.
     */
    override fun viewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        lazyInit()
        return when (viewType) {
            0 -> {
                AdapterHomeTwoRowStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            1 -> {
                AdapterHomeTwoRowPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            2 -> {
                AdapterHomeTwoRowAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            3 -> {
                AdapterHomeTwoRowAd2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            else -> {
                AdapterHomeTwoRowStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }
    }

    /**
     * Wraps each binding in a holder typed for its layout, so later casts in `convert` and the
     * video code match the view type.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseVBViewHolder<ViewBinding> {
        val binding = viewBinding(parent, viewType)
        when (viewType) {
            0 -> {
                val viewHolder = BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>(binding.root)
                viewHolder.binding = binding as AdapterHomeTwoRowStyleBinding
                return viewHolder as BaseVBViewHolder<ViewBinding>
            }
            1 -> {
                val viewHolder = BaseVBViewHolder<AdapterHomeTwoRowPostBinding>(binding.root)
                viewHolder.binding = binding as AdapterHomeTwoRowPostBinding
                return viewHolder as BaseVBViewHolder<ViewBinding>
            }
            2 -> {
                val viewHolder = BaseVBViewHolder<AdapterHomeTwoRowAdBinding>(binding.root)
                viewHolder.binding = binding as AdapterHomeTwoRowAdBinding
                return viewHolder as BaseVBViewHolder<ViewBinding>
            }
            3 -> {
                val viewHolder = BaseVBViewHolder<AdapterHomeTwoRowAd2Binding>(binding.root)
                viewHolder.binding = binding as AdapterHomeTwoRowAd2Binding
                return viewHolder as BaseVBViewHolder<ViewBinding>
            }
            else -> {
                return BaseVBViewHolder<ViewBinding>(binding.root)
            }
        }
    }

    /**
     * Dispatches on the style of the item at the holder's data position. Styles other than 0 to 3
     * are left unbound.
     */
    override fun convert(holder: BaseVBViewHolder<ViewBinding>, item: RecommendGameInfo) {
        when (getDefItemViewType(getRealPosition(holder))) {
            0 -> setNormalGame(holder, item)
            1 -> setPost(holder, item)
            2 -> setAd(holder, item)
            3 -> setAd2(holder, item)
        }
    }

    /**
     * Pauses only if the card has a player, then shows the play icon and hides the video card.
     * Cards without a player are left untouched.
     */
    private fun setVideoPause(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
    ) {
        timber.log.Timber.Forest.e("$VIDEO_TAG pause")
        holder.binding.playerView.player?.let {
            it.pause()
            holder.binding.ivHomeVideoPlay.isVisible = true
            holder.binding.cardViewPlay.isGone = true
        }
    }

    /**
     * The parameter shadows the field `lastVideoHolder`, so `this.lastVideoHolder` is the
     * previously playing card and the parameter is the card to start.
     */
    private fun setVideoPlay(
        lastVideoHolder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
    ) {
        timber.log.Timber.Forest.e("$VIDEO_TAG play lastVideoHolder=${this.lastVideoHolder != null}")
        // Pausing the previous card first keeps at most one preview running.
        this.lastVideoHolder?.let {
            setVideoPause(it)
        }
        lastVideoHolder.binding.playerView.player?.let {
            timber.log.Timber.Forest.e("$VIDEO_TAG play playbackState=${it.playbackState}")
            // If the player is still idle, nothing is started and the field is not reassigned, so
            // it still points at the card that was just paused. Otherwise playback starts, the
            // play icon is swapped for the video card, and this card becomes the recorded one.
            if (it.playbackState <= Player.STATE_IDLE) {

                timber.log.Timber.Forest.e("$VIDEO_TAG play deal STATE_IDLE ${if (it.currentMediaItem != null) true else false}")
            } else {
                it.play()
                timber.log.Timber.Forest.d("=============播放")
                lastVideoHolder.binding.ivHomeVideoPlay.isGone = true
                lastVideoHolder.binding.cardViewPlay.isVisible = true
                this.lastVideoHolder = lastVideoHolder
            }
        }
    }

    /**
     * When a playing card leaves the window, the recorded holder is cleared so another card may
     * autoplay. A video card's player is then paused, released and unset, which frees its decoder
     * and forces a new player on the next play.
     */
    override fun onViewDetachedFromWindow(baseHolder: BaseVBViewHolder<ViewBinding>) {
        val realPosition = getRealPosition(baseHolder)
        // Holders are matched by layout position rather than by identity.
        if (lastVideoHolder != null) {
            if (baseHolder.layoutPosition == lastVideoHolder!!.layoutPosition) {
                lastVideoHolder = null
            }
        }

        val item = getItemOrNull(realPosition) ?: return
        val style = getDefItemViewType(getRealPosition(baseHolder))
        if (style == 0 && item.isVideo) {
            timber.log.Timber.Forest.d("$VIDEO_TAG hide $realPosition ${item.displayName}")
            setVideoPause(baseHolder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>)
            val player = baseHolder.binding.playerView.player

            player?.let {
                it.release()
                baseHolder.binding.playerView.player = null
            }

        }
        super.onViewDetachedFromWindow(baseHolder)
    }

    /**
     * On attach, a game card with a video autoplays only if the list is idle, the item allows
     * autoplay, the network is Wi‑Fi or unknown, and no other video is recorded. The call passes
     * `anim` = true, so the visible-range check also applies.
     */
    override fun onViewAttachedToWindow(baseHolder: BaseVBViewHolder<ViewBinding>) {
        super.onViewAttachedToWindow(baseHolder)
        val item = getItemOrNull(getRealPosition(baseHolder)) ?: return
        timber.log.Timber.Forest.e("=============onViewAttachedToWindow ${isViewScrolling} ${item.displayName}")
        val style = getDefItemViewType(getRealPosition(baseHolder))
        if (!isViewScrolling && style == 0 && item.isVideo &&
            item.autoPlay &&
            NetworkMonitor.isWifiOrUnknown(context) &&
            lastVideoHolder == null
        ) {
            prepareAndPlay(
                item,
                baseHolder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
                true
            )
        }
    }

    /**
     * Converts a layout position to a data index. For example, with one header, layout position 3
     * is item 2.
     */
    fun getRealPosition(holder: BaseViewHolder) = holder.layoutPosition - headerLayoutCount

    /**
     * Binds the first ad layout: a cropped background and icon with 8dp rounded corners, the app
     * name, and the description, which is an empty string when there is no message.
     */
    private fun setAd(holder: BaseVBViewHolder<ViewBinding>, info: RecommendGameInfo) {
        glide.load(info.homeAdInfo?.picUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(8.dp)
                )
            )
            .into((holder.binding as AdapterHomeTwoRowAdBinding).ivBg)
        glide.load(info.homeAdInfo?.iconUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(8.dp)
                )
            )
            .into((holder.binding as AdapterHomeTwoRowAdBinding).ivGame)
        (holder.binding as AdapterHomeTwoRowAdBinding).tvGameName.text =
            info.homeAdInfo?.appName
        (holder.binding as AdapterHomeTwoRowAdBinding).tvDes.text =
            info.homeAdInfo?.infoMsg?.toString() ?: ""
    }

    /**
     * Binds the second ad layout. The large image rounds only its top corners using `dp8` from
     * `lazyInit()`, while the icon rounds all corners.
     */
    private fun setAd2(holder: BaseVBViewHolder<ViewBinding>, info: RecommendGameInfo) {

        glide.load(info.homeAdInfo?.picUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    GranularRoundedCorners(dp8.toFloat(), dp8.toFloat(), 0f, 0f)
                )
            )
            .into((holder.binding as AdapterHomeTwoRowAd2Binding).ivBig)
        glide.load(info.homeAdInfo?.iconUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(8.dp)
                )
            )
            .into((holder.binding as AdapterHomeTwoRowAd2Binding).ivAppIcon)
        (holder.binding as AdapterHomeTwoRowAd2Binding).tvAppName.text =
            info.homeAdInfo?.appName
        (holder.binding as AdapterHomeTwoRowAd2Binding).tvDes.text =
            info.homeAdInfo?.infoMsg?.toString() ?: ""
    }

    /**
     * Full bind of a game card: the ad check first, then name, tags, icon, cover, video controls,
     * the label, and the pre-download notice.
     */
    private fun setNormalGame(holder: BaseVBViewHolder<ViewBinding>, info: RecommendGameInfo) {
        if (renderInFeedAd(info, holder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>)) {
            return
        }
        // Both layouts are reset explicitly because a recycled holder may have been showing an
        // in-feed ad.
        holder.binding.rootAdLayout.gone()
        holder.binding.itemLayout.visible()
        setDisplayName(holder, info)
        info.tagVos?.let { setTags(holder, it, info.isNeedLinkNetwork) }
        setIcon(holder, info)
        setImage(info, holder)
        setVideo(info, holder)
        holder.binding.tvLabel.setText(R.string.label_location)
        // The label is visible only for items flagged `isAd`. The block below can still force it
        // on once.
        holder.binding.tvLabel.visible(info.isAd)

        val profileStore = metaKV.getProfileStore()
        val isShowedLabel: Boolean = profileStore.isShowedLabel
        // While the stored flag is unset, the row at adapter position 2 shows the label and sets
        // the flag, so later binds skip this branch.
        if (!isShowedLabel) {
            if (holder.adapterPosition == 2) {
                holder.binding.tvLabel.setText(R.string.label_location)
                holder.binding.tvLabel.visible()
                metaKV.getProfileStore().isShowedLabel = true
            }
        }
        showPreDownloadCompletedAnimationIfNeed(info, holder)
    }

    /**
     * Binds a post card. The background and GIF get 8dp rounded corners and the game icon gets 4dp
     * ones. Title and game name come from `post`, which may be null.
     */
    private fun setPost(holder: BaseVBViewHolder<ViewBinding>, info: RecommendGameInfo) {
        glide.load(info.post?.picUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(8.dp)
                )
            )
            .into((holder.binding as AdapterHomeTwoRowPostBinding).ivBg)
        glide.load(info.post?.gifUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(8.dp)
                )
            )
            .into((holder.binding as AdapterHomeTwoRowPostBinding).ivGif)
        glide.load(info.post?.iconUrl)
            .transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCorners(4.dp)
                )
            )
            .into((holder.binding as AdapterHomeTwoRowPostBinding).ivGame)
        (holder.binding as AdapterHomeTwoRowPostBinding).tvDes.text = info.post?.title
        (holder.binding as AdapterHomeTwoRowPostBinding).tvGameName.text = info.post?.gameName

        // Counts of 10000 or more use the ten-thousand string with one float argument, and counts
        // of 1000 or more use the thousand string. For example, 12345 passes 1.2345, 1500 passes
        // 1.5, and 999 shows as "999". A missing post counts as 0.
        val likeCount = info.post?.likeCount ?: 0L
        (holder.binding as AdapterHomeTwoRowPostBinding).tvLikeCount.text = when {
            likeCount >= 10000 -> context.getString(
                R.string.article_like_count_ten_thousand,
                likeCount / 10000f
            )
            likeCount >= 1000 -> context.getString(
                R.string.article_like_count_thousand,
                likeCount / 1000f
            )
            else -> "$likeCount"
        }

    }

    /**
     * Shows the trimmed display name, or an empty string if the name is null.
     */
    private fun setDisplayName(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        info: RecommendGameInfo
    ) {
        holder.binding.tvGameName.text = (info.displayName ?: "").trim()
    }

    /**
     * Loads the icon with a placeholder and corners rounded by `dp10`.
     */
    private fun setIcon(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        info: RecommendGameInfo
    ) {
        glide.load(info.iconUrl)
            .placeholder(R.drawable.placeholder_corner_10)
            .transform(
                RoundedCorners(dp10)
            )
            .into(holder.binding.ivGameIcon)
    }

    /**
     * Binds the cover image and the optional animated overlay. The overlay covers the cover image
     * only for non-video items whose `bigPicture` URL is non-empty while
     * `PandoraToggle.isHomeAdGifOpen` is on.
     */
    private fun setImage(
        info: RecommendGameInfo,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
    ) {

        val url = info.image?.let {
            val url = it.url
            url
        }

        // The cover request runs even when the URL is null, with only the top corners rounded so
        // the image sits flush over the text area.
        url.let {
            glide.asDrawable().load(it)
                .placeholder(R.drawable.placeholder_corner_8)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(dp8.toFloat(), dp8.toFloat(), 0f, 0f)
                )
                .into(holder.binding.ivHomeGameImg)
        }

        val bigPicture = info.bigPicture
        if (bigPicture?.url?.isNotEmpty() == true && PandoraToggle.isHomeAdGifOpen && !info.isVideo) {
            holder.binding.ivHomeGameGif.isVisible = true
            glide.load(bigPicture.url)
                .transform(
                    CenterCrop(),
                    GranularRoundedCorners(dp8.toFloat(), dp8.toFloat(), 0f, 0f)
                )
                .into(holder.binding.ivHomeGameGif)

        } else {
            // The overlay is made invisible rather than gone, so the view keeps its layout space.
            // Its drawable is cleared so a recycled row does not flash the previous item's image.
            holder.binding.ivHomeGameGif.isInvisible = true
            holder.binding.ivHomeGameGif.drawable?.let {
                holder.binding.ivHomeGameGif.setImageDrawable(null)
            }
        }
    }

    /**
     * Shows the play icon for video items and hides both video views otherwise. The tap listener
     * is installed on every bind and plays only when a network is available. That path passes no
     * `anim` flag, so it is not limited by the visible range or by another playing card.
     */
    private fun setVideo(c: RecommendGameInfo, b: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>) {
        if (c.isVideo) {
            b.binding.ivHomeVideoPlay.isVisible = true
            b.binding.playerView.setShowMultiWindowTimeBar(true)
            b.binding.playerView.setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL)
        } else {
            b.binding.ivHomeVideoPlay.isGone = true
            b.binding.cardViewPlay.isGone = true
        }
        b.binding.ivHomeVideoPlay.singleClick {
            timber.log.Timber.Forest.d("$VIDEO_TAG click player=${b.binding.playerView.player}")
            if (NetworkMonitor.isNetworkAvailable()) {
                prepareAndPlay(c, b)
            }
        }
    }

    /**
     * Builds one tag line that starts with the online or stand-alone label, then appends tags
     * until `tagMaxLength` characters are used, cutting the overflowing tag and ending with "...".
     */
    private fun setTags(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        tagList: List<GameTag>,
        needLinkNetwork: Boolean?
    ) {

        val builder = StringBuilder()
        if (needLinkNetwork != null && needLinkNetwork) {
            builder.append(context.getString(R.string.game_type_online_game))
        } else {
            builder.append(context.getString(R.string.game_type_stand_alone_game))
        }

        // Only the label and tag-name lengths are counted. The separators and the ellipsis are
        // not.
        var currentLength = builder.length

        for (tag in tagList) {
            if (tag.name.isEmpty()) {
                continue
            }
            // Empty tag names are skipped. For example, with `tagMaxLength` 10, a 4-character
            // label and the tags "RPG" and "Adventure": 4+3 = 7 fits, so "RPG" is appended and the
            // length becomes 7. Then 7+9 = 16 does not fit, the remaining length is 3, and "Ad..."
            // is appended before the loop stops.
            if (currentLength + tag.name.length <= tagMaxLength) {
                val part = "\uff65"
                builder.append(part)
                builder.append(tag.name)
                currentLength += tag.name.length
            } else {
                // When the label alone already fills the limit, the remaining length is 0 or less
                // and only "..." is added.
                val remainingLength = tagMaxLength - currentLength
                if (remainingLength > 0) {
                    builder.append("\uff65")
                    //cut string
                    val endIndex = remainingLength - 1
                    // Keeps `remainingLength` − 1 characters of the tag.
                    val part = tag.name.substring(0 until endIndex)
                    builder.append(part + "...")
                } else {
                    builder.append("...")
                }
                break
            }
        }
        // The text view is hidden only when the builder ends up empty.
        if (builder.isNotEmpty()) {
            holder.binding.tvGameTag.isVisible = true
            holder.binding.tvGameTag.text = builder.toString()
        } else {
            holder.binding.tvGameTag.isVisible = false
        }
    }

    /**
     * Partial rebinds apply only to game cards. Every other style ignores payloads.
     */
    override fun convert(
        baseHolder: BaseVBViewHolder<ViewBinding>,
        item: RecommendGameInfo,
        payloads: List<Any>
    ) {

        when (getDefItemViewType(getRealPosition(baseHolder))) {
            0 -> {
                // Only `payloads[0]` is examined. An empty payload list changes nothing here.
                if (payloads.isEmpty()) {
                    return
                }
                // This marker comes from the pre-download notice methods below. It re-evaluates
                // only the notice, using the current `curPreDownloadCompleteGameInfo`.
                if (payloads[0] == SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE) {
                    // 预下载完成通知
                    showPreDownloadCompletedAnimationIfNeed(
                        item,
                        baseHolder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
                    )
                    return
                }

                // `getChangePayload` returns a list built by `mutableListOf`, which is an
                // `ArrayList`, so this cast matches diff payloads. Each flagged field then rebinds
                // only its own views.
                val changeList = payloads[0] as? ArrayList<*> ?: return
                if (changeList.isEmpty()) return

                changeList.forEach {
                    when (it) {
                        "CHANGED_ICON" -> setIcon(
                            baseHolder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
                            item
                        )
                        "CHANGED_DISPLAY_NAME" -> setDisplayName(
                            baseHolder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
                            item
                        )
                        CHANGED_IMAGE -> setImage(
                            item,
                            baseHolder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
                        )
                        CHANGED_TAG_VOS -> {
                            item.tagVos?.let {
                                setTags(
                                    baseHolder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
                                    it,
                                    item.isNeedLinkNetwork
                                )
                            }
                        }
                        CHANGED_VIDEO -> {
                            setVideo(
                                item,
                                baseHolder as BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
                            )
                        }
                    }
                }

                timber.log.Timber.Forest.d("convert payload:$changeList")
            }
            else -> {}
        }
    }

    /**
     * Hides the notice only if it currently belongs to this exact game id and package name. The
     * stored entry is cleared before the row is notified, so the rebind sees no match and hides
     * the animation.
     */
    fun hideGamePreDownloadIfNeed(gameId: Long, packageName: String) {
        val curGameInfo = curPreDownloadCompleteGameInfo ?: return
        if (curGameInfo.id != gameId || packageName != curGameInfo.packageName) {
            return
        }

        curPreDownloadCompleteGameInfo = null

        // If the list is empty or the game is not in it, the entry stays cleared and no row is
        // notified.
        val dataList = data
        if (dataList.isEmpty()) {
            return
        }

        // The last matching index wins if the game appears more than once.
        var index = -1
        dataList.forEachIndexed { i, gameInfo ->
            if (gameInfo.id == curGameInfo.id && gameInfo.packageName == curGameInfo.packageName) {
                index = i
            }
        }
        if (index < 0) {
            return
        }

        // Header views come before data rows, so the header count is added to reach the adapter
        // position.
        notifyItemChanged(headerLayoutCount + index, SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE)
    }

    /**
     * 强制隐藏游戏预下载完成通知, 不校验游戏是否相同
     */
    fun hideGamePreDownloadForce() {
        // The stored entry's own id and package name are passed, so the match check in
        // `hideGamePreDownloadIfNeed` always passes.
        val curGameInfo = curPreDownloadCompleteGameInfo ?: return
        hideGamePreDownloadIfNeed(curGameInfo.id, curGameInfo.packageName)
    }

    /**
     * 显示一个游戏的预下载已完成通知, 如果存在其它预下载已完成的通知的话会被隐藏
     */
    fun showGamePreDownload(infoEntity: MetaAppInfoEntity) {
        // The new entry is stored before any notification, so the old row's rebind no longer
        // matches and hides its notice. The new entry is kept even when the game is not in the
        // current list.
        val old = curPreDownloadCompleteGameInfo
        curPreDownloadCompleteGameInfo = infoEntity

        val dataList = data
        if (dataList.isEmpty()) {
            return
        }

        var curIndex = -1
        dataList.forEachIndexed { index, gameInfo ->
            if (gameInfo.id == infoEntity.id && gameInfo.packageName == infoEntity.packageName) {
                curIndex = index
            }
        }

        if (curIndex < 0) {
            return
        }

        // Rebinds the new game's row first. The old row is notified only when an older entry
        // existed and is still in the list.
        notifyItemChanged(headerLayoutCount + curIndex, SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE)

        if (old == null) {
            return
        }

        var oldIndex = -1
        dataList.forEachIndexed { index, gameInfo ->
            if (gameInfo.id == old.id && gameInfo.packageName == old.packageName) {
                oldIndex = index
            }
        }

        if (oldIndex < 0) {
            return
        }

        // The same payload is used, and since the stored entry now differs, this row hides its
        // animation.
        notifyItemChanged(headerLayoutCount + oldIndex, SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE)
    }

    /**
     * Shows and plays the Lottie notice on the row matching `curPreDownloadCompleteGameInfo`, and
     * stops and hides it on every other row.
     */
    private fun showPreDownloadCompletedAnimationIfNeed(
        info: RecommendGameInfo,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>
    ) {
        val need = curPreDownloadCompleteGameInfo?.let {
            info.id == it.id && info.packageName == it.packageName
        } ?: false
        if (need) {
            // A `ViewStub` still has a parent only until it is inflated, so this inflates the
            // notice layout once per holder. The inflated views are then looked up by id.
            if (holder.binding.stubPreDownloadNotice.parent != null) {
                holder.binding.stubPreDownloadNotice.inflate()
            }

            val noticeRoot = holder.getView<View>(R.id.stub_pre_download_notice_root)
            val lottieView = holder.getView<LottieAnimationView>(R.id.lottieView)

            noticeRoot.isVisible = true
            lottieView.playAnimation()
        } else {
            // Rows whose stub was never inflated have nothing to hide, so the stub is not inflated
            // just to hide it.
            if (holder.binding.stubPreDownloadNotice.parent == null) {
                holder.getView<LottieAnimationView>(R.id.lottieView).cancelAnimation()
                holder.getView<View>(R.id.stub_pre_download_notice_root).isGone = true
            }
        }
    }

    /**
     * 设置当前完全可见的索引范围
     */
    fun setCompletelyVisibleRange(firstPos: Int, lastPos: Int) {
        firstVisiblePosition = firstPos
        lastVisiblePosition = lastPos
    }

    /**
     * The host passes true while the list scrolls and false when it stops. It usually follows with
     * `checkPlayVideo` on visible holders.
     */
    fun setViewScrolling(isViewScrolling: Boolean) {
        this.isViewScrolling = isViewScrolling
    }

    /**
     * Autoplays a visible card once scrolling stops. It requires a non-empty `cdnUrl`, an idle
     * list, a video item that allows autoplay, a Wi‑Fi or unknown network, and no card already
     * recorded as playing.
     */
    fun checkPlayVideo(holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>) {
        val index = getRealPosition(holder)
        val item = getItemOrNull(index)
        item?.let {
            // The early return leaves `checkPlayVideo` entirely, so items without a `cdnUrl` never
            // autoplay through this path.
            if (it.cdnUrl.isNullOrEmpty()) {
                return
            }
            timber.log.Timber.Forest.e("yhs =============checkPlayVideo ${isViewScrolling} ${item.displayName}")

            if (!isViewScrolling && it.isVideo && it.autoPlay &&
                NetworkMonitor.isWifiOrUnknown(
                    context
                )
            ) {
                if (lastVideoHolder == null) {
                    prepareAndPlay(item, holder, true)
                }
            }
        }
    }


    /**
     * Payload keys shared by `DIFF_CALLBACK` and the payload `convert`. The icon and name keys are
     * written as literals in both places, so they must be edited together.
     */
    companion object {
        private const val SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE = "SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE"

        private const val CHANGED_TAG_VOS = "CHANGED_TAG_VOS"
        private const val CHANGED_IMAGE = "CHANGED_IMAGE"
        private const val CHANGED_VIDEO = "CHANGED_VIDEO"

        /**
         * Diffs feed items by id. Only the name, icon, image, tags and type count as content, so
         * changes to other fields such as video or ad state do not trigger a rebind through the
         * diff.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendGameInfo>() {

            override fun areItemsTheSame(
                oldItem: RecommendGameInfo,
                newItem: RecommendGameInfo
            ): Boolean {
                return oldItem.id == newItem.id
            }

            // Must compare exactly the fields that `getChangePayload` checks. Otherwise a change
            // could be reported without a payload describing it.
            override fun areContentsTheSame(
                oldItem: RecommendGameInfo,
                newItem: RecommendGameInfo
            ): Boolean {
                return oldItem.displayName == newItem.displayName &&
                        oldItem.iconUrl == newItem.iconUrl &&
                        oldItem.image == newItem.image &&
                        oldItem.tagVos == newItem.tagVos &&
                        oldItem.type == newItem.type
            }

            // Lists one key per differing field. A change of `type` maps to the video key, which
            // rebinds the video controls.
            override fun getChangePayload(
                oldItem: RecommendGameInfo,
                newItem: RecommendGameInfo
            ): Any? {
                timber.log.Timber.Forest.d("getChangePayload, ${oldItem.displayName}")
                val payLoad = mutableListOf<String>()
                if (oldItem.displayName != newItem.displayName) {
                    payLoad.add("CHANGED_DISPLAY_NAME")
                    timber.log.Timber.Forest.d("getChangePayload, CHANGED_DISPLAY_NAME")
                }
                if (oldItem.iconUrl != newItem.iconUrl) {
                    payLoad.add("CHANGED_ICON")
                    timber.log.Timber.Forest.d("getChangePayload, CHANGED_ICON")
                }
                if (oldItem.image != newItem.image) {
                    payLoad.add(CHANGED_IMAGE)
                    timber.log.Timber.Forest.d("getChangePayload, $CHANGED_IMAGE")
                }

                if (oldItem.tagVos != newItem.tagVos) {
                    payLoad.add(CHANGED_TAG_VOS)
                    timber.log.Timber.Forest.d("getChangePayload, $CHANGED_TAG_VOS")
                }

                if (oldItem.type != newItem.type) {
                    payLoad.add(CHANGED_VIDEO)
                    timber.log.Timber.Forest.d("getChangePayload, $CHANGED_VIDEO")
                }
                // Returns null when no tracked field differs, so DiffUtil sends no partial payload
                // for the item.
                return payLoad.ifEmpty { null }
            }
        }
    }

}
