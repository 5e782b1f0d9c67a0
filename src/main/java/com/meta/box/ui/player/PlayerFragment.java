/*
 * Plays one video from a URL given in the fragment arguments, with an ExoPlayer attached to the
 * StyledPlayerView in the layout. onCreate reads the URL and, on recreation, the saved
 * play-when-ready flag, window index and position; init builds the player from these fields.
 * onPause copies the player's current state back into the same three fields and
 * onSaveInstanceState writes them out, so playback can resume where it stopped after recreation.
 * The player and PlayerViewModel are created lazily. The fragment registers as the player's
 * listener, but only five callbacks log anything.
 */
package com.meta.box.ui.player;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.meta.box.databinding.FragmentPlayerBinding;
import com.meta.box.ui.base.BaseFragment;
import com.meta.box.util.property.LifecycleViewBindingProperty;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.scope.Scope;

import timber.log.Timber;

public final class PlayerFragment extends BaseFragment implements Player.Listener {
    /**
     * Saved-state keys that carry the start fields from onSaveInstanceState back into onCreate.
     */
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_POSITION = "position";
    /**
     * Argument key read in onCreate for the media URL.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_WINDOW = "window";
    private final LifecycleViewBindingProperty bindingProperty;
    /**
     * SimpleExoPlayer resolved from Koin on the first getExoPlayer call; SYNCHRONIZED mode runs
     * the initializer once even when several threads reach it first.
     */
    private final Lazy exoPlayerLazy;
    private final Lazy playerViewModelLazy;
    /**
     * Start state for initExoPlayer, filled from saved state in onCreate and refreshed from the
     * player in onPause; without saved state the three fields keep the defaults false, 0 and 0.
     */
    private boolean startAutoPlay;
    private long startPosition;
    private int startWindow;
    /**
     * Media URL; it is never null and is empty when the arguments hold none.
     */
    private String url;
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(PlayerFragment.class, "binding", "getBinding()Lcom/meta/box/databinding/FragmentPlayerBinding;", 0))};
    public static final Companion Companion = new Companion(null);

    public PlayerFragment() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // The Koin scope is fetched at construction and handed to ViewModelCreator, which builds
        // PlayerViewModel's factory from it.
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelCreator viewModelCreator = new ViewModelCreator(ownerProvider, null, null, scope);
        // PlayerViewModel is created on the first getPlayerViewModel call and kept in this
        // fragment's own store through OwnerProvider.
        this.playerViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new ViewModelStoreProvider(ownerProvider), viewModelCreator);
        this.exoPlayerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ExoPlayerProvider(this, null, null));
        this.bindingProperty = new LifecycleViewBindingProperty(new BindingInflater(this));
        this.url = "";
    }

    private final com.google.android.exoplayer2.SimpleExoPlayer getExoPlayer() {
        return (com.google.android.exoplayer2.SimpleExoPlayer) this.exoPlayerLazy.getValue();
    }

    private final StyledPlayerView getPlayView() {
        return getBinding().playerView;
    }

    private final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModelLazy.getValue();
    }

    private final void initExoPlayer() {
        getPlayView().setShowMultiWindowTimeBar(true);
        getPlayView().setRepeatToggleModes(2);
        getPlayView().setPlayer(getExoPlayer());
        MediaItem mediaItemFromUri = MediaItem.fromUri(this.url);
        com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = getExoPlayer();
        exoPlayer.setPlayWhenReady(this.startAutoPlay);
        // -1 means there is no window to restore; with no saved state startWindow is 0, so this
        // seeks to window 0 at position 0.
        if (this.startWindow != -1) {
            exoPlayer.seekTo(this.startWindow, this.startPosition);
        }
        // Registers the fragment so that its logging callbacks receive player events.
        exoPlayer.addListener(this);
        // The second argument resets the position only when no window was restored, so the seek
        // above takes effect; for example, a saved window 0 at 42000 ms starts playback at 42000
        // ms.
        exoPlayer.setMediaItem(mediaItemFromUri, this.startWindow == -1);
        exoPlayer.prepare();
        exoPlayer.setPlayWhenReady(true);
    }

    private final void releaseExoPlayer() {
        // Called only from onDestroy, when the fragment itself is going away.
        getExoPlayer().release();
    }

    @Override
    public FragmentPlayerBinding getBinding() {
        return (FragmentPlayerBinding) this.bindingProperty.getValue(this, $$delegatedProperties[0]);
    }

    @Override
    public String getFragmentName() {
        return "";
    }

    @Override
    public void init() {
        // Builds and prepares the player from the current start fields.
        initExoPlayer();
    }

    @Override
    public void loadFirstData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Missing arguments and a missing url entry both leave url as the empty string.
        String string = arguments != null ? arguments.getString(KEY_URL) : null;
        if (string == null) {
            string = "";
        }
        this.url = string;
        // Saved state exists only on recreation; a newly created fragment keeps the field
        // defaults.
        if (bundle != null) {
            this.startAutoPlay = bundle.getBoolean(KEY_AUTO_PLAY);
            this.startWindow = bundle.getInt(KEY_WINDOW);
            this.startPosition = bundle.getLong(KEY_POSITION);
        }
        String message = "url: " + this.url;
        Timber.d(message, new Object[0]);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is stopped with the view, and released only with the fragment.
        getExoPlayer().stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isInitialized check avoids resolving a player from Koin just to release it when none
        // was ever created.
        if (this.exoPlayerLazy.isInitialized()) {
            releaseExoPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is paused first, then the player's state is captured for the next init or
        // onSaveInstanceState.
        getPlayView().onPause();
        com.google.android.exoplayer2.SimpleExoPlayer exoPlayer = getExoPlayer();
        this.startAutoPlay = exoPlayer.getPlayWhenReady();
        this.startWindow = exoPlayer.getCurrentWindowIndex();
        // A negative content position is stored as 0 before it is reused for seekTo.
        this.startPosition = Math.max(0L, exoPlayer.getContentPosition());
    }

    /**
     * Playback state changes, position jumps, the first rendered frame, video size and volume
     * changes are logged.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        String message = "onPlaybackStateChanged: " + playbackState;
        Timber.d(message, new Object[0]);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Logs the old and new positions in milliseconds together with the reason code.
        String message = "onPositionDiscontinuity: " + oldPosition.positionMs + " , " + newPosition.positionMs + ", " + reason;
        Timber.d(message, new Object[0]);
    }

    @Override
    public void onRenderedFirstFrame() {
        Timber.d("onRenderedFirstFrame", new Object[0]);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPlayView().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes back the start values as onPause last took them from the player.
        bundle.putBoolean(KEY_AUTO_PLAY, this.startAutoPlay);
        bundle.putInt(KEY_WINDOW, this.startWindow);
        bundle.putLong(KEY_POSITION, this.startPosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // StyledPlayerView.onResume is called from both onStart and onResume, while onPause is its
        // only pause call.
        getPlayView().onResume();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        String message = "onVideoSizeChanged: " + videoSize.width + ", " + videoSize.height;
        Timber.d(message, new Object[0]);
    }

    @Override
    public void onVolumeChanged(float volume) {
        String message = "onVolumeChanged: " + volume;
        Timber.d(message, new Object[0]);
    }

    /**
     * The callbacks from here to the end of the class have empty bodies, so these player events
     * are ignored.
     */
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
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
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
    }

    @Override
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public void onPlayerError(PlaybackException error) {
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Deprecated
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Deprecated
    public void onStaticMetadataChanged(List metadataList) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Deprecated
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
