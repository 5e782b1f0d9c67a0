/*
 * Renders the blocks of an article as list rows by item type: styled text with clickable inline
 * links, images, web link cards, game cards and inline videos. convert sends each item to a binder
 * for its type. Text ranges become spans. Images and video covers are sized from their declared
 * dimensions, or from the loaded bitmap when those are missing. A video row gets an ExoPlayer only
 * when play is requested, by a tap, on attach or through checkPlayVideo. lastVideoHolder marks the
 * one playing row, so starting another pauses it, and detaching a video row pauses and releases
 * its player. The host must keep isViewScrolling and the range from setCompletelyVisibleRange
 * current, because auto-play reads both.
 */
package com.meta.box.ui.community.article

import app.analytics.Pandora
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.graphics.toColorInt
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.video.VideoSize
import com.meta.box.data.model.community.ArticleContentBean
import com.meta.box.data.model.community.ArticleContentLayoutBean
import com.meta.box.party.R
import com.meta.box.ui.view.richeditor.model.GameBean
import com.meta.box.ui.view.richeditor.model.ImageBean
import com.meta.box.ui.view.richeditor.model.VideoBean
import app.ui.handlers.dp
import app.analytics2.EventNames
import app.zalrezo.FeedVideoPlayer
import inlinelink.InlineLinkSpan
import inlinelink.LinkClickListener
import link.LinkSpan
import timber.log.Timber
import app.util2.FormatUtil
import app.util2.NetworkMonitor
import app.ui.handlers.CommonUtils
import app.ui.handlers.gone
import app.ui.handlers.setClickListenerDefault as setClickListener
import app.ui.handlers.visible as setVisible

/**
 * glide is used only for the bitmap load that sizes a video with unknown dimensions. screenWidth
 * feeds the video width limits, and linkClickListener is handed to every inline link span built in
 * setTextMessage.
 */
class ArticleDetailContentAdapter(
    list: MutableList<ArticleContentLayoutBean>?,
    val glide: RequestManager,
    private val screenWidth: Int,
    var linkClickListener: LinkClickListener
) : BaseMultiItemQuickAdapter<ArticleContentLayoutBean, BaseViewHolder>(list) {

    /**
     * The type numbers registered here are the same numbers convert switches on, so a new block
     * type needs an entry in both places; type 5 falls to convert's else branch.
     */
    init {
        addItemType(0, R.layout.item_article_text)
        addItemType(1, R.layout.item_article_game_link)
        addItemType(2, R.layout.item_article_web_link)
        addItemType(3, R.layout.item_article_img)
        addItemType(4, R.layout.item_article_content_video)
        addItemType(5, R.layout.item_article_normal)
    }

    /**
     * Set by the host. While true, onViewAttachedToWindow and checkPlayVideo skip auto-play, so
     * the host has to call checkPlayVideo once scrolling stops.
     */
    var isViewScrolling: Boolean = false

    /**
     * Holder whose video is playing. It is set only in setVideoPlay after play() succeeds and
     * cleared when that row detaches. Auto-play runs only while it is null.
     */
    private var lastVideoHolder: BaseViewHolder? = null

    /**
     * With screenWidth 1080 this is 720 px; horizonWidthPx is 1080 minus 32dp. Both go to
     * FeedVideoPlayer.fitVideoSize together with defaultHeightPx.
     */
    private val verticalWidthPx = (screenWidth * 2.0f / 3).toInt()
    private val horizonWidthPx = screenWidth - 32.dp
    private val defaultHeightPx = 175.dp
    /**
     * Pixel cap on image height, applied only on API 23 and lower; the width is scaled down by the
     * same ratio so the aspect is kept.
     */
    val maxHeigth = 4096


    /**
     * Both bounds stay -1 until setCompletelyVisibleRange is called; while the first is -1,
     * prepareAndPlay applies no visibility check.
     */
    private var firstVisiblePosition: Int = -1
    private var lastVisiblePosition: Int = -1

    /**
     * Resets tv_text_content to the plain text style. Assigning ANTI_ALIAS_FLAG alone also clears
     * underline or strike-through flags that an earlier binding of this recycled view set on the
     * paint.
     */
    private fun getContentTextNormalStyle(holder: BaseViewHolder) {
        val textView = holder.getView<TextView>(R.id.tv_text_content)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        textView.setTextColor("#323232".toColorInt())
        textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textView.paint.flags = Paint.ANTI_ALIAS_FLAG
    }


    /**
     * Type 0 is text, 1 a game card, 2 a web link card, 3 an image, 4 a video; type 5 and any
     * other value show the update tip in tv_article_normal.
     */
    override fun convert(holder: BaseViewHolder, item: ArticleContentLayoutBean) {
        when (item.itemType) {

            0 -> {
                setTextMessage(holder, item)
            }

            3 -> {
                setImageTypeView(holder, item.articleContentBean.img)
            }

            2 -> {
                setLinkCardView(holder, item.articleContentBean.link)
            }

            1 -> {
                // Sent on every bind of a game row, rebinds after recycling included, and
                // gamecirclename is read at that moment.
                val eventBuilder = Pandora.instance.newEvent(EventNames.eventShowCommunityArticleDetailGame)
                eventBuilder.put("gamecirclename", gamecirclename)
                eventBuilder.send()
                // When game is null only the event is sent and the row's views keep their previous
                // content.
                item.articleContentBean.game?.let { setGameMessage(holder, it) }
            }

            4 -> {
                setVideo(holder, item)
            }

            else -> {
                //兼容客户端老版本不支持
                holder.getView<TextView>(R.id.tv_article_normal).text =
                    context.getString(R.string.article_noraml_tips, "2.64.0.1")
            }
        }

    }


    /**
     * Every player built here loops its single item, starts muted and shares the one
     * playerListener, so that listener cannot tell which row raised a callback.
     */
    private fun initExoPlayer(): SimpleExoPlayer {
        val simpleExoPlayer = SimpleExoPlayer.Builder(context).build()
        Timber.d("$VIDEO_TAG init")
        simpleExoPlayer.repeatMode = Player.REPEAT_MODE_ONE
        simpleExoPlayer.volume = 0f
        simpleExoPlayer.addListener(playerListener)
        return simpleExoPlayer
    }

    private val VIDEO_TAG = "VIDEO_TAG"

    /**
     * Only idle-state changes and errors have effects, and both pause whatever row lastVideoHolder
     * points to, which restores the play button there.
     */
    private val playerListener = object : Player.Listener {

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        }

        override fun onCues(cues: List<Cue>) {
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

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        override fun onMetadata(metadata: Metadata) {
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            Timber.d("$VIDEO_TAG onPlayWhenReadyChanged playWhenReady=$playWhenReady reason=$reason")

        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        // The player reaches STATE_IDLE before media is prepared and after a failure; in both
        // cases the row goes back to its paused look so the user can tap play again.
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    Timber.d("$VIDEO_TAG has no media to play")
                    lastVideoHolder?.let { setVideoPause(it) }
                }

                Player.STATE_BUFFERING -> {
                    Timber.d("$VIDEO_TAG 缓冲中")
                }

                Player.STATE_READY -> {
                    Timber.d("$VIDEO_TAG 加载就绪，可以播放")
                }

                Player.STATE_ENDED -> {
                    Timber.d("$VIDEO_TAG 播放结束")
                }
            }
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        }

        // After an error the player sits in STATE_IDLE, and prepareMedia prepares an idle player
        // again on the next play request.
        override fun onPlayerError(error: PlaybackException) {
            lastVideoHolder?.let { setVideoPause(it) }
            Timber.d("$VIDEO_TAG onPlayerError=$error")

        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        }

        override fun onPositionDiscontinuity(reason: Int) {
        }

        override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        }

        override fun onRenderedFirstFrame() {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        }

        override fun onSurfaceSizeChanged(width: Int, height: Int) {
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
        }

        override fun onVolumeChanged(volume: Float) {
        }

    }


    /**
     * Fallback for images with unknown dimensions. It downloads the bitmap without the memory
     * cache and sizes the view from its real pixels. Results for a view that has since been
     * rebound to another URL are dropped by the tag check.
     */
    private fun setBitmapToView(holder: BaseViewHolder, url: String, maxWidth: Int) {
        val imgArticle = holder.getView<ImageView>(R.id.img_article)

        val displayMetrics = context.resources.displayMetrics
        val dw: Int = displayMetrics.widthPixels - CommonUtils.dpToPx(context, 32f)
        val lowVersion = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
        val builder = Glide.with(context).asBitmap().load(url).skipMemoryCache(true)
        builder.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                if (imgArticle.getTag(R.id.img_article) != url) return
                // Example with maxWidth 300 on API 23: a 200x5000 bitmap becomes 163 wide and 4096
                // high (4096/5000*200). On newer APIs it keeps 200x5000.
                if (resource.width <= maxWidth) {
                    if (lowVersion && resource.height > maxHeigth) {
                        imgArticle.layoutParams.width = (maxHeigth.toFloat() / resource.height * resource.width).toInt()
                        imgArticle.layoutParams.height = maxHeigth
                    } else {
                        imgArticle.layoutParams.width = resource.width
                        imgArticle.layoutParams.height = resource.height
                    }
                } else {
                    //让高度随着宽度的变化跟着缩放
                    val height = dw * resource.height / resource.width
                    // Example with dw 1016: a 1200x900 bitmap gives 1016*900/1200 = 762 high with
                    // width MATCH_PARENT; the integer math truncates.
                    if (lowVersion && height > maxHeigth) {
                        imgArticle.layoutParams.height = maxHeigth
                        imgArticle.layoutParams.width = (maxHeigth.toFloat() / height * dw).toInt()
                    } else {
                        imgArticle.layoutParams.height = height
                        imgArticle.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                // Set without the RoundedCorners transform that the known-size path applies.
                imgArticle.setImageBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }

    /**
     * A null bean or url leaves the view as it was. When dimensions are known the view is sized
     * before loading, so the row has its final height at once. Widths up to 300 keep their raw
     * pixel size, and wider images fill dw with the height scaled.
     */
    private fun setImageTypeView(
        holder: BaseViewHolder, imgBean: ImageBean?
    ) {
        imgBean ?: return
        val url = imgBean.url ?: return
        val imgArticle = holder.getView<ImageView>(R.id.img_article)

        imgArticle.setVisible()
        // Records the URL this view is bound to, so a late bitmap for another item is ignored.
        imgArticle.setTag(R.id.img_article, url)

        val context = context
        val displayMetrics = context.resources.displayMetrics
        val dw: Int = displayMetrics.widthPixels - CommonUtils.dpToPx(context, 32f)
        // Declared dimensions are used directly as pixel sizes.
        val height = imgBean.height.toFloat()
        val width = imgBean.width.toFloat()

        val lowVersion = Build.VERSION.SDK_INT <= Build.VERSION_CODES.M

        // Example with dw 1016: a 600x400 image gives 1016*400/600 = 677 high and MATCH_PARENT
        // wide. A 300x8000 image on API 23 keeps the first branch and becomes 4096 high and 153
        // wide.
        if (height > 0 && width > 0) {
            //理论logic
            if (width <= 300) {
                if (lowVersion && height > maxHeigth) {
                    imgArticle.layoutParams.height = maxHeigth
                    imgArticle.layoutParams.width = (maxHeigth.toFloat() / height * width).toInt()
                } else {
                    imgArticle.layoutParams.width = width.toInt()
                    imgArticle.layoutParams.height = height.toInt()
                }

            } else {
                //让高度随着宽度的变化跟着缩放
                val imageHeight = dw * height / width
                if (lowVersion && imageHeight.toInt() > maxHeigth) {
                    imgArticle.layoutParams.height = maxHeigth
                    imgArticle.layoutParams.width = (maxHeigth.toFloat() / imageHeight * dw).toInt()
                } else {
                    imgArticle.layoutParams.height = imageHeight.toInt()
                    imgArticle.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // RoundedCorners(12) is a raw pixel radius, unlike the 8.dp used for the link and game
            // icons.
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.placeholder_corner_10)
                .transform(RoundedCorners(12))
                .into(imgArticle)

        } else {
            //高度或宽度为空，走网络请求，保证不会出现设置0的情况
            setBitmapToView(holder, url, 300)
        }


    }

    /**
     * A null linkBean gives empty title and URL texts, and the icon load gets a null model.
     */
    private fun setLinkCardView(holder: BaseViewHolder, linkBean: ArticleContentBean.LinkBean?) {

        holder.getView<TextView>(R.id.tv_webTitle).text = linkBean?.title
        holder.getView<TextView>(R.id.tv_webUrl).text = linkBean?.url
        Glide.with(context)
            .load(linkBean?.iconUrl)
            .placeholder(R.drawable.icon_web_link_big)
            .transform(RoundedCorners(8.dp))
            .into(holder.getView<ImageView>(R.id.img_web))


    }


    /**
     * Each inline entity covers the range offset to offset+length in the article text. Bold,
     * italic, size and color wrap setSpan in try so that a bad range or value drops only that
     * entity. Underline and strike-through change the whole view's paint instead of a range.
     */
    private fun setTextMessage(
        holder: BaseViewHolder,
        articleDetailTotalBace: ArticleContentLayoutBean
    ) {
        holder.getView<TextView>(R.id.tv_text_content).text = articleDetailTotalBace.articleContentBean.text

        val text = articleDetailTotalBace.articleContentBean.text
        // Declared var because the style branches replace it with a new builder built from the old
        // one; that constructor copies the text with its spans, so earlier styles carry over.
        var spannableBuilder = SpannableStringBuilder(text)
        val linkEntities = articleDetailTotalBace.articleContentBean.inlineStyleEntities
        // Only rows without entities are reset to the normal style; rows with entities keep
        // whatever base style the view already has.
        if (linkEntities.isNullOrEmpty()) {
            getContentTextNormalStyle(holder)
        } else {
            linkEntities.forEach { inlineBean ->
                when (inlineBean.inlineType) {
                    "bold" -> {
                        // Example: on "Hello world" an entity with offset 0 and length 5 bolds
                        // "Hello".
                        spannableBuilder = SpannableStringBuilder(spannableBuilder)

                        val span = StyleSpan(Typeface.BOLD)

                        // 应用加粗样式
                        try {
                            spannableBuilder.setSpan(
                                span,
                                inlineBean.offset,
                                inlineBean.offset + inlineBean.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    "italic" -> {
                        spannableBuilder = SpannableStringBuilder(spannableBuilder)

                        val span = StyleSpan(Typeface.ITALIC)

                        // 应用倾斜样式
                        try {
                            spannableBuilder.setSpan(
                                span,
                                inlineBean.offset,
                                inlineBean.offset + inlineBean.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } catch (e: Exception) {
                            // A failure here is swallowed without a log, unlike the other style
                            // branches.
                            e.toString()
                        }
                    }

                    "underline" -> {
                        // This sets one flag on the whole tv_text_content paint, not on a range. The
                        // assignment replaces every other paint flag, anti-aliasing included.
                        holder.getView<TextView>(R.id.tv_text_content).paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    }

                    "strike_through" -> {
                        // As with underline, the assignment replaces all paint flags of
                        // tv_text_content.
                        holder.getView<TextView>(R.id.tv_text_content).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    }

                    "size" -> {
                        spannableBuilder = SpannableStringBuilder(spannableBuilder)

                        try {
                            // size is truncated to Int and used as an absolute pixel size, so 20.5
                            // gives 20 px. A null size throws at !!, which the catch turns into
                            // skipping this entity.
                            val absoluteSizeSpan = AbsoluteSizeSpan(inlineBean.size?.toInt()!!)
                            // 应用字号大小样式
                            spannableBuilder.setSpan(
                                absoluteSizeSpan,
                                inlineBean.offset,
                                inlineBean.offset + inlineBean.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "color" -> {
                        spannableBuilder = SpannableStringBuilder(spannableBuilder)

                        // The color string is trimmed and then parsed. A null or unparseable value
                        // throws, and the entity is skipped.
                        try {
                            // 创建一个 ForegroundColorSpan 来设置字体颜色
                            val foregroundColorSpan = ForegroundColorSpan(Color.parseColor(inlineBean.color?.trim()))

                            // 应用字体颜色样式
                            spannableBuilder.setSpan(
                                foregroundColorSpan,
                                inlineBean.offset,
                                inlineBean.offset + inlineBean.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    "link", "downloadLink" -> {
                        // The link span handles clicks through linkClickListener with the href and
                        // the inline type; the extra color span gives every link the same color.
                        spannableBuilder = holder.itemView.context.let {
                            //利用InlineLinkSpan自定义点击和字体样式
                            val inlineLinkSpan = InlineLinkSpan(it, inlineBean.href.toString(), inlineBean.inlineType, linkClickListener)
                            SpannableStringBuilder(spannableBuilder).apply {
                                setSpan(
                                    inlineLinkSpan,
                                    inlineBean.offset,
                                    inlineBean.offset + inlineBean.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                val colorSpan = ForegroundColorSpan(Color.parseColor("#398CFE"))
                                setSpan(
                                    colorSpan,
                                    inlineBean.offset,
                                    inlineBean.offset + inlineBean.length,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }
                    }

                    "post" -> {
                        spannableBuilder = SpannableStringBuilder(spannableBuilder).apply {
                            // Post references pass resId as text to LinkSpan, which reports clicks
                            // to the same listener.
                            val customLinkSpan = LinkSpan(inlineBean.resId.toString(), linkClickListener)
                            setSpan(
                                customLinkSpan,
                                inlineBean.offset,
                                inlineBean.offset + inlineBean.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                            val colorSpan = ForegroundColorSpan(Color.parseColor("#398CFE"))
                            setSpan(
                                colorSpan,
                                inlineBean.offset,
                                inlineBean.offset + inlineBean.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )

                        }
                    }

                    else -> {}
                }

            }
        }


        // Replaces the plain text set at the start of the method with the styled version.
        holder.getView<TextView>(R.id.tv_text_content).text = spannableBuilder
        // Without LinkMovementMethod the TextView would not pass taps to the clickable link spans.
        holder.getView<TextView>(R.id.tv_text_content).movementMethod = LinkMovementMethod.getInstance()

    }


    //切换视频状态
    private fun setVideoPause(holder: BaseViewHolder) {
        // Does nothing when the row has no player, for instance before its first play or after
        // detach dropped it. Otherwise it shows the play button and hides the cover.
        Timber.i("$VIDEO_TAG pause")
        val playerView = holder.getView<StyledPlayerView>(R.id.playerView)
        val ivVideoPlay = holder.getView<ImageView>(R.id.iv_video_play)
        val cardView = holder.getView<CardView>(R.id.card_view_play)
        val ivCover = holder.getView<ImageView>(R.id.iv_video_cover)
        playerView.player?.let { player ->
            player.pause()
            ivVideoPlay.setVisible()
            ivCover.gone()
        }
    }

    /**
     * Pauses the previously playing row first, so at most one video plays at a time.
     */
    private fun setVideoPlay(currentVideoHolder: BaseViewHolder) {
        Timber.i("$VIDEO_TAG play lastVideoHolder=${lastVideoHolder != null}")
        //暂停其他播放视频，保证同一时间只有一个视频在播放
        this.lastVideoHolder?.let { setVideoPause(it) }
        //更新状态
        val playerView = currentVideoHolder.getView<StyledPlayerView>(R.id.playerView)
        val ivVideoPlay = currentVideoHolder.getView<ImageView>(R.id.iv_video_play)
        val ivCover = currentVideoHolder.getView<ImageView>(R.id.iv_video_cover)

        playerView.player?.let { player ->
            Timber.i("$VIDEO_TAG play playbackState=${player.playbackState}")
            // An idle player has no prepared media, so nothing happens here and lastVideoHolder
            // keeps its old value.
            if (player.playbackState <= Player.STATE_IDLE) {
                Timber.i("$VIDEO_TAG play deal STATE_IDLE ${player.currentMediaItem != null}")
            } else {
                player.play()
                Timber.d("=============播放")
                ivVideoPlay.gone()
                ivCover.gone()
                // Every start forces mute, whatever the volume icon showed before.
                setMute(currentVideoHolder, true)
                this.lastVideoHolder = currentVideoHolder
            }
        }
    }

    /**
     * Volume is either 0 or full. The icon's selected state mirrors the mute flag, which is why
     * the volume click in setVideo toggles with !isSelected.
     */
    private fun setMute(holder: BaseViewHolder, mute: Boolean) {
        val playerView = holder.getView<StyledPlayerView>(R.id.playerView)
        val control = holder.getView<StyledPlayerControlView>(R.id.control)
        val ivVolume = control.findViewById<ImageView>(R.id.iv_volume)
        playerView.player?.volume = if (mute) 0f else 1f
        ivVolume?.isSelected = mute
    }


    /**
     * Known dimensions size the card right away and load the cover from the video URL. Otherwise
     * the URL is first loaded as a bitmap, the card is sized from that bitmap's pixels and the
     * bitmap is then used as the cover.
     */
    private fun setVideoSize(holder: BaseViewHolder, videoBean: VideoBean) {
        // Null dimensions count as 0, which sends the row to the bitmap path.
        val videoHeight = videoBean.height ?: 0
        val videoWidth = videoBean.width ?: 0
        val ivCover = holder.getView<ImageView>(R.id.iv_video_cover)

        if (videoWidth > 0 && videoHeight > 0) {
            setVideoLayoutParams(videoWidth, videoHeight, holder)
            Glide.with(context)
                .load(videoBean.url)
                .placeholder(R.drawable.placeholder_corner_12)
                .transform(RoundedCorners(12))
                .into(ivCover)
        } else {
            val builder = glide.asBitmap().load(videoBean.url)
            builder.into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setVideoLayoutParams(resource.width, resource.height, holder)
                    Glide.with(context)
                        .load(resource)
                        .placeholder(R.drawable.placeholder_corner_12)
                        .transform(RoundedCorners(12))
                        .into(ivCover)
                }
            })
        }
    }


    private fun setVideoLayoutParams(width: Int, height: Int, holder: BaseViewHolder) {
        // The returned pair is applied as the card's width and height in pixels; the radius 12f is
        // also in pixels.
        val pair = FeedVideoPlayer.fitVideoSize(
            width,
            height,
            defaultHeightPx,
            horizonWidthPx,
            verticalWidthPx
        )
        val playCard = holder.getView<CardView>(R.id.card_view_play)
        val params = playCard.layoutParams
        params.width = pair.first
        params.height = pair.second
        Timber.d("setVideoLayoutParams %s  %s", pair.first, pair.second)
        playCard.layoutParams = params
        playCard.radius = 12f
    }

    private fun setVideo(
        holder: BaseViewHolder,
        articleDetailTotalBace: ArticleContentLayoutBean
    ) {
        // A row without a video bean is left untouched; an empty URL hides the video area but
        // still binds sizes and listeners.
        val videoBean = articleDetailTotalBace.articleContentBean.video ?: return
        holder.getView<View>(R.id.ll_article_video).visibility =
            if (videoBean.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        setVideoSize(holder, videoBean)
        val ivVideoPlay = holder.getView<ImageView>(R.id.iv_video_play)
        val control = holder.getView<StyledPlayerControlView>(R.id.control)
        val playerView = holder.getView<StyledPlayerView>(R.id.playerView)
        val ivVolume = control.findViewById<ImageView>(R.id.iv_volume)

        // Listeners are set again on each bind, so they always point at this holder and item. A
        // tap plays only while a network is available.
        ivVideoPlay.setClickListener {
            if (NetworkMonitor.isNetworkAvailable()) {
                prepareAndPlay(articleDetailTotalBace, holder)
            }
        }
        // The ?. skips the volume wiring when the control layout has no iv_volume view.
        ivVolume?.setClickListener { setMute(holder, !it.isSelected) }
        // Taps on the card or the player show the controls, and a tap on the controls hides them.
        holder.getView<View>(R.id.card_view_play).setClickListener { control.show() }
        control.setClickListener { control.hide() }
        playerView.setClickListener { control.show() }
        playerView.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
    }


    /**
     * Manual taps always go on. Auto requests (isAuto) stop when the row is outside the visible
     * range or another video is already playing. The player is created on first use and shared
     * with the control view.
     */
    private fun prepareAndPlay(bean: ArticleContentLayoutBean, holder: BaseViewHolder, isAuto: Boolean = false) {
        Timber.d("VIDEO_AUTO_PLAY play ${bean.itemType} ${holder.layoutPosition}")
        // Example: with a visible range of 2 to 5, a row at layoutPosition 7 gives checkPosition
        // true, so auto-play returns early.
        val checkPosition = if (firstVisiblePosition == -1) {
            false
        } else {
            firstVisiblePosition > holder.layoutPosition || holder.layoutPosition > lastVisiblePosition
        }
        Timber.i("VIDEO_AUTO_PLAY checkPosition=$checkPosition lastVideoHolder=${lastVideoHolder != null} ")

        if (isAuto && (checkPosition || lastVideoHolder != null)) {
            Timber.d("VIDEO_AUTO_PLAY return")
            return
        }

        val playerView = holder.getView<StyledPlayerView>(R.id.playerView)
        val control = holder.getView<StyledPlayerControlView>(R.id.control)
        // The player is null on a row's first play and after onViewDetachedFromWindow has released
        // and dropped it.
        if (playerView.player == null) {
            playerView.player = initExoPlayer()
            control.player = playerView.player
        }
        val videoBean = bean.articleContentBean.video
        // A null or empty URL prepares nothing, but setVideoPlay still runs and then finds the
        // player idle.
        prepareMedia(videoBean?.url, holder)
        setVideoPlay(holder)

    }


    private fun prepareMedia(videoUrl: String?, holder: BaseViewHolder) {
        videoUrl ?: return
        if (videoUrl.isEmpty()) return

        val exoPlayer = holder.getView<StyledPlayerView>(R.id.playerView).player
        exoPlayer?.let {
            Timber.d("VIDEO_AUTO_PLAY play currentMediaItem=${it.currentMediaItem != null} playbackState=${it.playbackState}")
            // Media is set and prepared only when the player has none, and re-prepared when it has
            // fallen back to idle. Playing again after a pause then resumes the loaded item
            // instead of reloading it.
            if (it.currentMediaItem == null) {
                it.setMediaItem(MediaItem.fromUri(videoUrl))
                it.prepare()
                Timber.d("$VIDEO_TAG prepare")
            } else if (it.playbackState == Player.STATE_IDLE) {
                it.prepare()
                Timber.d("$VIDEO_TAG prepare")
            }
            Timber.d("VIDEO_AUTO_PLAY setVideoPlay ")
        }
    }


    /**
     * Sent as gamecirclename in each game-row show event; it stays empty unless the host sets it
     * before binding.
     */
    var gamecirclename: String = ""

    private fun setGameMessage(holder: BaseViewHolder, game: GameBean) {
        //图片
        Glide.with(holder.itemView.context).load(game.iconUrl)
            .transform(RoundedCorners(8.dp))
            .into(holder.getView<ImageView>(R.id.img_game))
        //游戏名称
        holder.getView<TextView>(R.id.tv_appName).text = game.appName
        //游戏大小
        val appSize = FormatUtil.formatSizeMB(game.size)

        // The size line is hidden when formatSizeMB returns null or an empty string.
        holder.getView<TextView>(R.id.tv_appSize).apply {
            text = appSize
            visibility = if (appSize.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        //下载次数
        var downloadCount = game.popularity ?: "0"
        // A popularity that is not a whole number fails toLong and is shown as the raw string; a
        // missing one counts as "0".
        val downloadCountStr = try {
            FormatUtil.formatCountChinese(downloadCount.toLong())
        } catch (e: Exception) {
            e.printStackTrace()
            downloadCount
        }
        // Hidden only when the value parses to exactly 0. For example, "0" hides the view, "12000"
        // shows the formatted count and "abc" stays visible showing "abc".
        holder.getView<View>(R.id.tv_appDownloadCount).setVisible(downloadCount.toLongOrNull() != 0L)

        // The two string resources differ by whether the size text is shown next to the count.
        if (appSize.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tv_appDownloadCount).text = context.getString(R.string.article_game_download_count_empty, downloadCountStr)
        } else {
            holder.getView<TextView>(R.id.tv_appDownloadCount).text = context.getString(R.string.article_game_download_count, downloadCountStr)
        }
    }


    /**
     * Meant for the host to call when a row may have become playable, such as after scrolling
     * stops. The adapter position is the layout position minus the header count. It auto-plays
     * only video rows, on Wi-Fi or an unknown network, and only while nothing is playing.
     */
    fun checkPlayVideo(holder: BaseViewHolder) {
        val item = getItemOrNull(holder.layoutPosition - headerLayoutCount) ?: return
        Timber.i("dev =============checkPlayVideo $isViewScrolling ${item.itemType}")
        if (isViewScrolling) {
            return
        }
        when (item.itemType) {
            4 -> {
                if (NetworkMonitor.isWifiOrUnknown(context) && lastVideoHolder == null) {
                    prepareAndPlay(item, holder, true)
                }
            }

            else -> {

            }
        }

    }


    /**
     * Applies the same auto-play rules as checkPlayVideo as soon as a video row attaches, unless
     * the list is scrolling.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val item = getItemOrNull(holder.layoutPosition - headerLayoutCount) ?: return
        Timber.i("=============onViewAttachedToWindow $isViewScrolling ${item.itemType}")
        if (isViewScrolling) {
            return
        }
        when (item.itemType) {

            4 -> {
                if (NetworkMonitor.isWifiOrUnknown(context) && lastVideoHolder == null) {
                    prepareAndPlay(item, holder, true)
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val postion = holder.layoutPosition - headerLayoutCount
        // The playing row is matched by layout position, not by holder identity; clearing it lets
        // auto-play start another video.
        if (holder.layoutPosition == lastVideoHolder?.layoutPosition) {
            lastVideoHolder = null
        }
        val item = getItemOrNull(postion) ?: return
        when (item.itemType) {

            4 -> {
                Timber.d("$VIDEO_TAG hide $postion ${item.itemType}")
                //停止播放并进行资源回收
                setVideoPause(holder)
                val playerView = holder.getView<StyledPlayerView>(R.id.playerView)
                playerView.player?.release()
                // A released player can't play again; drop it so the next play creates a new one
                playerView.player = null
            }
        }
        // super runs last, after this row's player has been released and dropped.
        super.onViewDetachedFromWindow(holder)
    }

    // 设置可见的第一个和最后一个完全可见的项的位置
    fun setCompletelyVisibleRange(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        // Holds the host's fully visible range for prepareAndPlay's check; until this is first
        // called, auto-play skips that check.
        this.firstVisiblePosition = firstVisiblePosition
        this.lastVisiblePosition = lastVisiblePosition
    }
}
