/*
 * Shows one feed video: a cover image and play icon over a StyledPlayerView whose Player is
 * attached from outside this view. setDataResource stores the video. onActive loads its URL into
 * the attached player, loops it muted and seeks to the saved position. onInactive saves the
 * position, pauses and shows the cover again. The view listens to the player only between those
 * two calls: a play-when-ready change hides the cover, and a drop to the idle state runs
 * onInactive. savedPosition links the calls: onInactive sets it, a new resource resets it, and
 * onActive reads it.
 */
package com.meta.box.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.meta.box.data.model.community.VideoResource;
import com.meta.box.databinding.ItemGameCircleVideoBinding;
import com.meta.box.party.R;

import app.ui.handlers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import widgets.PageListRetryClick;
import widgets.PageListToggleClick;
import widgets.VideoPauseClick;
import widgets.VideoPlayClick;
import widgets.VideoStopClick;

import java.util.List;

public final class PageListView extends LinearLayout implements Player.Listener {
    /**
     * The video to play. While it is null, onActive loads nothing new and resumes whatever item
     * the player already holds.
     */
    public VideoResource dataResource;
    public ItemGameCircleVideoBinding binding;
    /**
     * Mute toggle inside the controller layout. It stays null when that layout has no view with
     * this id, so every use checks it. Its selected state means muted (volume 0).
     */
    public ImageView volumeIcon;
    /**
     * Playback position in milliseconds, as returned by Player.getCurrentPosition, where the next
     * onActive resumes. A value of 0 starts from the beginning.
     */
    public long savedPosition;

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with attachToParent set to true adds the layout's views directly as children
        // of this LinearLayout.
        ItemGameCircleVideoBinding inflate = ItemGameCircleVideoBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflate;
        // The volume icon lives inside the controller view, so it is looked up there rather than
        // through the binding.
        View findViewById = inflate.control.findViewById(R.id.iv_volume);
        this.volumeIcon = (ImageView) findViewById;
        ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.binding;
        if (itemGameCircleVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = itemGameCircleVideoBinding.icon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.icon");
        // Each clickable part gets its own handler, and each handler receives this view: the play
        // icon, the volume icon, the card, the controller and the player surface.
        CommonUtils.setClickListenerDefault(imageView, 0, new PageListRetryClick(this), 1);
        ImageView imageView2 = this.volumeIcon;
        // The volume toggle gets its handler only when the controller layout contains it.
        if (imageView2 != null) {
            CommonUtils.setClickListenerDefault(imageView2, 0, new PageListToggleClick(this), 1);
        }
        ItemGameCircleVideoBinding itemGameCircleVideoBinding2 = this.binding;
        if (itemGameCircleVideoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CardView cardView = itemGameCircleVideoBinding2.cvVideo;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.cvVideo");
        CommonUtils.setClickListenerDefault(cardView, 0, new VideoPlayClick(this), 1);
        ItemGameCircleVideoBinding itemGameCircleVideoBinding3 = this.binding;
        if (itemGameCircleVideoBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        StyledPlayerControlView styledPlayerControlView = itemGameCircleVideoBinding3.control;
        Intrinsics.checkNotNullExpressionValue(styledPlayerControlView, "binding.control");
        CommonUtils.setClickListenerDefault(styledPlayerControlView, 0, new VideoPauseClick(this), 1);
        ItemGameCircleVideoBinding itemGameCircleVideoBinding4 = this.binding;
        if (itemGameCircleVideoBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        StyledPlayerView styledPlayerView = itemGameCircleVideoBinding4.player;
        Intrinsics.checkNotNullExpressionValue(styledPlayerView, "binding.player");
        CommonUtils.setClickListenerDefault(styledPlayerView, 0, new VideoStopClick(this), 1);
        ItemGameCircleVideoBinding itemGameCircleVideoBinding5 = this.binding;
        if (itemGameCircleVideoBinding5 != null) {
            // The spinner shows during buffering even when playback is paused.
            itemGameCircleVideoBinding5.player.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    // Gives the click listeners access to the private mute setter.
    public static final void applyMute(PageListView view, boolean mute) {
        view.setMute(mute);
    }

    /**
     * Sets the play icon and the cover image to the same visibility. GONE also frees their layout
     * space.
     */
    private final void setCoverVisible(boolean isVisible) {
        ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.binding;
        if (itemGameCircleVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = itemGameCircleVideoBinding.icon;
        Intrinsics.checkNotNullExpressionValue(view, "binding.icon");
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        ItemGameCircleVideoBinding itemGameCircleVideoBinding2 = this.binding;
        if (itemGameCircleVideoBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view2 = itemGameCircleVideoBinding2.cover;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.cover");
        view2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts playback of dataResource on the player attached to binding.player. Does nothing when
     * no player is attached.
     */
    public final void onActive() {
        Logger2.AppLog.log("checkcheck_feedvideo onActive", new Object[0]);
        ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.binding;
        if (itemGameCircleVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Player player = itemGameCircleVideoBinding.player.getPlayer();
        if (player != null) {
            VideoResource videoResource = this.dataResource;
            if (videoResource != null) {
                String url = videoResource.getUrl();
                // A new media item is loaded only when a resource with a URL is set; otherwise the
                // player keeps its current item.
                if (url != null) {
                    player.setMediaItem(MediaItem.fromUri(url));
                    player.prepare();
                }
            }
            // The current item loops.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            // Added here and removed in onInactive, so this view receives callbacks only while it
            // is the active item. Calls are meant to alternate between onActive and onInactive.
            player.addListener(this);
            // Every activation starts muted, whatever the user chose last time, and the volume
            // icon is marked selected to match.
            setMute(true);
            player.setPlayWhenReady(true);
            // Seeking after setMediaItem and prepare resumes the saved position. For example,
            // 12000 ms saved by onInactive restarts the same clip at 12 s; after a change of
            // resource the value is 0.
            player.seekTo(this.savedPosition);
        }
    }

    /**
     * Stops this item's playback when it loses focus and keeps its position for the next onActive.
     */
    public final void onInactive() {
        Logger2.AppLog.log("checkcheck_feedvideo inActive", new Object[0]);
        // The cover is shown first, so it appears even when no player is attached.
        setCoverVisible(true);
        ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.binding;
        if (itemGameCircleVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Player player = itemGameCircleVideoBinding.player.getPlayer();
        if (player != null) {
            player.getVolume();
            // Stored in milliseconds; onActive seeks back to this value.
            this.savedPosition = player.getCurrentPosition();
            player.setPlayWhenReady(false);
            // After removal, state changes of this player no longer reach this view's callbacks.
            player.removeListener(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Only calls the superclass; pausing and listener removal happen in onInactive.
        super.onDetachedFromWindow();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Logger2.AppLog.log("checkcheck_feedvideo onPlayWhenReadyChanged " + playWhenReady + ", " + reason, new Object[0]);
        if (playWhenReady) {
            setCoverVisible(false);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState != 1) {
            if (playbackState != 2) {
                if (playbackState != 3) {
                    if (playbackState != 4) {
                        return;
                    }
                    Logger2.AppLog.log("checkcheck_feedvideo onPlaybackStateChanged STATE_ENDED", new Object[0]);
                    return;
                } else {
                    ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.binding;
                    if (itemGameCircleVideoBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Player player = itemGameCircleVideoBinding.player.getPlayer();
                    if (player != null) {
                        player.getPlayWhenReady();
                    }
                    Logger2.AppLog.log("checkcheck_feedvideo onPlaybackStateChanged STATE_READY", new Object[0]);
                    return;
                }
            } else {
                Logger2.AppLog.log("checkcheck_feedvideo onPlaybackStateChanged STATE_BUFFERING", new Object[0]);
                return;
            }
        } else {
            Logger2.AppLog.log("checkcheck_feedvideo onPlaybackStateChanged STATE_IDLE", new Object[0]);
            // Idle is treated as deactivation: the position is saved, playback is paused, this
            // listener is removed and the cover is shown.
            onInactive();
        }
    }

    /**
     * Sets the volume to 0 when enable is true and to full (1.0) otherwise, and selects the volume
     * icon when muted. The icon still updates when no player is attached.
     */
    private final void setMute(boolean enable) {
        ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.binding;
        if (itemGameCircleVideoBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Player player = itemGameCircleVideoBinding.player.getPlayer();
        if (player != null) {
            player.setVolume(enable ? 0.0f : 1.0f);
        }
        ImageView imageView = this.volumeIcon;
        if (imageView != null) {
            imageView.setSelected(enable);
        }
    }

    /**
     * Shows an already loaded bitmap on the cover directly, with no placeholder.
     */
    public final void setCover(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.binding;
        if (itemGameCircleVideoBinding != null) {
            itemGameCircleVideoBinding.cover.setImageBitmap(bitmap);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void setCover(String url) {
        // Glide shows a plain colour placeholder until the image arrives; Glide.with(this) ties
        // the request to this view's lifecycle.
        RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(this).asDrawable().load(url).placeholder(R.color.color_EEEEEF);
        ItemGameCircleVideoBinding itemGameCircleVideoBinding = this.binding;
        if (itemGameCircleVideoBinding != null) {
            request.into(itemGameCircleVideoBinding.cover);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Stores the resource, and clears the saved position when the resource changes. It takes
     * effect at the next onActive.
     */
    public final void setDataResource(VideoResource resource) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        Logger2.AppLog.log("checkcheck_feedvideo setDataResource " + resource.getUrl(), new Object[0]);
        // Compared with equals, so setting an equal resource again keeps the saved position, while
        // a different resource restarts at 0.
        if (!Intrinsics.areEqual(resource, this.dataResource)) {
            this.savedPosition = 0L;
        }
        this.dataResource = resource;
    }

    /**
     * The remaining Player.Listener callbacks do nothing; only play-when-ready and playback-state
     * changes affect this view.
     */
    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int i2, boolean z2) {
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public void onLoadingChanged(boolean z2) {
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i2) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i2) {
    }

    /**
     * Errors get no handling of their own; if the player drops to the idle state,
     * onPlaybackStateChanged runs onInactive.
     */
    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException playbackException) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int i2) {
    }

    @Override
    public void onPositionDiscontinuity(int i2) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i2) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int i2) {
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z2) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean z2) {
    }

    public void onStaticMetadataChanged(List list) {
    }

    @Override
    public void onSurfaceSizeChanged(int i2, int i3) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int i2) {
    }

    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    public void onVideoSizeChanged(int i2, int i3, int i4, float f) {
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
    }

    /**
     * Volume changes on the player are not reflected here; only setMute updates the volume icon's
     * selected state.
     */
    @Override
    public void onVolumeChanged(float f) {
    }
}
