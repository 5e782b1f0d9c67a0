/*
 * Plays one video URL, taken from the fragment arguments, in the layout's StyledPlayerView and
 * passes each playback state change to an optional callback. The SimpleExoPlayer is resolved
 * lazily from the Koin scope through ExoPlayerProvider. onViewCreated attaches the player to the
 * view, seeks when a start window is set, then sets the media item and prepares it. Each time the
 * view is torn down, the listener is removed, the player is stopped and it is detached from the
 * view. The player is released only in onDestroy, and only if it was ever resolved. The start
 * window, position and auto-play flag are written in onSaveInstanceState and read back in
 * onCreate.
 */
package com.meta.box.ad.relive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.TrackGroupArray;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.ad.databinding.FragmentVideoPlayerBinding;

import com.google.android.exoplayer2.audio.AudioAttributes;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import com.google.android.exoplayer2.DeviceInfo;
import kotlin.Lazy;
import kotlin.Unit;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.metadata.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Registers itself with the player as its Player.Listener. Only the playback state is forwarded,
 * and a few events are logged.
 */
public final class VideoPlayerFragment extends Fragment implements Player.Listener {
    public static final Companion Companion = new Companion(null);
    /**
     * Callers must put the video address in the arguments under the url key. The other three keys
     * are used only in saved instance state.
     */
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_POSITION = "position";
    private static final String KEY_URL = "url";
    private static final String KEY_WINDOW = "window";
    private FragmentVideoPlayerBinding binding;
    /**
     * SYNCHRONIZED lazy, so the first getExoPlayer call resolves the player. That one instance
     * then serves this fragment for its whole life, including across view recreations.
     */
    private final Lazy exoPlayer$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ExoPlayerProvider(this, null, null));
    private boolean startAutoPlay;
    private long startPosition;
    /**
     * Starts at 0, so a fresh fragment seeks to window 0 at position 0. Only a restored value of
     * -1 skips the seek.
     */
    private int startWindow;
    private String url = "";
    /**
     * May be null at any time. A null callback means state changes are simply dropped.
     */
    private Function1<? super Integer, Unit> onPlaybackStateChangedCallback;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    /**
     * Triggers the Koin lookup on the first call, which happens in initExoPlayer.
     */
    private final SimpleExoPlayer getExoPlayer() {
        return (SimpleExoPlayer) this.exoPlayer$delegate.getValue();
    }

    /**
     * Needs binding to be set, so it must run after onCreateView; onViewCreated is where it is
     * called.
     */
    private final void initExoPlayer() {
        getPlayView().setShowMultiWindowTimeBar(true);
        getPlayView().setRepeatToggleModes(2);
        getPlayView().setPlayer(getExoPlayer());
        // The controller is hidden, so the user gets no playback controls.
        getPlayView().setUseController(false);
        MediaItem mediaItem = MediaItem.fromUri(this.url);
        SimpleExoPlayer exoPlayer = getExoPlayer();
        exoPlayer.setPlayWhenReady(this.startAutoPlay);
        // Example: a restored window of 2 with position 1500 seeks to window 2 at 1500 ms. With
        // the defaults it seeks to 0, 0.
        boolean hasStartWindow = this.startWindow != -1;
        if (hasStartWindow) {
            exoPlayer.seekTo(this.startWindow, this.startPosition);
        }
        // Added here and removed in onDestroyView. This pairing keeps registration in step with
        // each view lifetime.
        exoPlayer.addListener(this);
        exoPlayer.setMediaItem(mediaItem);
        exoPlayer.prepare();
        // Set after prepare. It leaves the player set to start as soon as it is ready, whatever
        // startAutoPlay held.
        exoPlayer.setPlayWhenReady(true);
    }

    private final void releaseExoPlayer() {
        getExoPlayer().release();
    }

    /**
     * Unchecked cast from the wildcard-typed field. It returns null when no callback has been set.
     */
    public final Function1<Integer, Unit> getOnPlaybackStateChangedCallback() {
        return (Function1<Integer, Unit>) this.onPlaybackStateChangedCallback;
    }

    /**
     * binding is assigned in onCreateView and cleared in onDestroyView, so calling this while no
     * view exists throws NullPointerException.
     */
    public final StyledPlayerView getPlayView() {
        return this.binding.playerView;
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing arguments bundle or a missing url key gives an empty string. That empty string
        // is what MediaItem.fromUri later receives.
        String string = arguments == null ? null : arguments.getString(KEY_URL);
        if (string == null) {
            string = "";
        }
        this.url = string;
        // The bundle is non-null only when the fragment is being recreated. Otherwise the three
        // fields keep their defaults of false, 0 and 0.
        if (bundle != null) {
            this.startAutoPlay = bundle.getBoolean(KEY_AUTO_PLAY);
            this.startWindow = bundle.getInt(KEY_WINDOW);
            this.startPosition = bundle.getLong(KEY_POSITION);
        }
        timber.log.Timber.Forest.d("url: " + this.url, new Object[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Not attached to the parent here. The fragment container adds the returned root itself.
        FragmentVideoPlayerBinding binding = FragmentVideoPlayerBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = binding;
        return binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // The player is stopped and detached each time the view is destroyed, and released only
        // when the fragment itself is destroyed.
        getExoPlayer().removeListener(this);
        getExoPlayer().stop();
        // Drops the view's reference to the player before the binding, and with it the view, is
        // cleared.
        getPlayView().setPlayer(null);
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Checking isInitialized keeps a fragment that never made a view from resolving a player
        // only to release it.
        if (this.exoPlayer$delegate.isInitialized()) {
            releaseExoPlayer();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Forwards the lifecycle to the player view while the binding exists.
        getPlayView().onPause();
    }

    @Override // app.callbacks.Player.Listener
    public void onPlaybackStateChanged(int playbackState) {
        // Read once into a local, so a callback replaced or cleared mid-call is either invoked
        // whole or skipped.
        Function1<? super Integer, Unit> callback = this.onPlaybackStateChangedCallback;
        if (callback != null) {
            callback.invoke(Integer.valueOf(playbackState));
        }
    }

    @Override // app.callbacks.Player.Listener
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Logs both positions in milliseconds together with the reason code.
        timber.log.Timber.Forest.d("onPositionDiscontinuity: " + oldPosition.positionMs + " , " + newPosition.positionMs + ", " + reason, new Object[0]);
    }

    @Override // app.callbacks.Player.Listener
    public void onRenderedFirstFrame() {
        timber.log.Timber.Forest.d("onRenderedFirstFrame", new Object[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // onStart and onResume both forward to the view's onResume.
        getPlayView().onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the three start fields as they are currently held. onCreate reads them back under
        // the same keys.
        bundle.putBoolean(KEY_AUTO_PLAY, this.startAutoPlay);
        bundle.putInt(KEY_WINDOW, this.startWindow);
        bundle.putLong(KEY_POSITION, this.startPosition);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        getPlayView().onResume();
    }

    @Override // app.callbacks.Player.Listener
    public void onVideoSizeChanged(VideoSize videoSize) {
        timber.log.Timber.Forest.d("onVideoSizeChanged: " + videoSize.width + ", " + videoSize.height, new Object[0]);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initExoPlayer();
    }

    @Override // app.callbacks.Player.Listener
    public void onVolumeChanged(float volume) {
        timber.log.Timber.Forest.d("onVolumeChanged: " + volume, new Object[0]);
    }

    public final void setOnPlaybackStateChangedCallback(Function1<? super Integer, Unit> callback) {
        this.onPlaybackStateChangedCallback = callback;
    }

    /**
     * This method and those below are empty, so their events are ignored.
     */
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override // app.callbacks.Player.Listener
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override // app.callbacks.Player.Listener
    public void onCues(List list) {
    }

    @Override // app.callbacks.Player.Listener
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override // app.callbacks.Player.Listener
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override // app.callbacks.Player.Listener
    public void onEvents(Player player, Player.Events events) {
    }

    @Override // app.callbacks.Player.Listener
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override // app.callbacks.Player.Listener
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override // app.callbacks.Player.Listener
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPosition) {
    }

    @Override // app.callbacks.Player.Listener
    public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {
    }

    @Override // app.callbacks.Player.Listener
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override // app.callbacks.Player.Listener
    public void onMetadata(Metadata metadata) {
    }

    @Override // app.callbacks.Player.Listener
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override // app.callbacks.Player.Listener
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override // app.callbacks.Player.Listener
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override // app.callbacks.Player.Listener
    public void onPlayerError(PlaybackException playbackException) {
    }

    @Override // app.callbacks.Player.Listener
    public void onPlayerErrorChanged(@Nullable PlaybackException playbackException) {
    }

    @Override // app.callbacks.Player.Listener
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override // app.callbacks.Player.Listener
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
    }

    @Override // app.callbacks.Player.Listener
    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
    }

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
    }

    @Deprecated
    public void onSeekProcessed() {
    }

    @Override // app.callbacks.Player.Listener
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override // app.callbacks.Player.Listener
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Deprecated
    public void onStaticMetadataChanged(List list) {
    }

    @Override // app.callbacks.Player.Listener
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override // app.callbacks.Player.Listener
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }

    @Deprecated
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
