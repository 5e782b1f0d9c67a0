/*
 * Plays a brand video from a URL given in the fragment arguments, reports shows and clicks as
 * analytics events, and tells the hosting game about show, reward, skip and close through
 * callbacks. onCreate reads url, gamePkg and type from the arguments and restores the playback
 * start state. onViewCreated hooks the back key and calls init, which builds the player, starts
 * playback, sends the show callbacks and starts a four-second countdown that reveals the close
 * button. The fragment listens to its own player; the ended state marks the view complete, and the
 * close handler uses that flag to pick reward or skip callbacks. A type of "InterModalAdActivity"
 * routes callbacks to GameAdEvents, while any other type toggles InterstitialAdActivity.shownAd
 * instead.
 */
package com.meta.box.ad.entrance.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.analytics.event.BrandVideoEvents;
import ad.bridge.CallbackSender;
import game.GameController;
import logging.Logger2;
import app.analytics.Pandora;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.meta.box.ad.databinding.FragmentBrandVideoBinding;
import com.meta.box.ad.entrance.activity.InterstitialAdActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class BrandVideoFragment extends Fragment implements Player.Listener {

    /**
     * Keys for the playback start state kept across recreation in onSaveInstanceState and read
     * back in onCreate.
     */
    private static final String KEY_AUTO_PLAY = "auto_play";
    private static final String KEY_WINDOW = "window";
    private static final String KEY_POSITION = "position";
    /**
     * Argument keys; a missing or null argument becomes an empty string in onCreate.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_GAME_PKG = "game_pkg";
    private static final String KEY_TYPE = "type";

    public static final Companion Companion = new Companion();

    /**
     * Non-null only from onCreateView until onDestroyView; getBinding throws outside that window,
     * including from a timer tick after the view is gone.
     */
    private FragmentBrandVideoBinding _binding;

    /**
     * Built in init only while the fragment is added; every method that uses it throws an
     * uninitialized-property exception if it was never built.
     */
    private SimpleExoPlayer exoPlayer;
    private boolean startAutoPlay;
    /**
     * With no saved state this stays 0, so videoPlay still seeks, to window 0 at position 0; only
     * -1 skips the seek.
     */
    private int startWindow;
    private long startPosition;

    private String url = "";
    private String gamePkg = "";
    private String type = "";
    /**
     * Volume applied first in onResume; nothing shown changes it from 1.0.
     */
    private float previouslyVolume = 1.0f;
    /**
     * Set when playback reaches the ended state and read by the close handler to choose between
     * reward and skip.
     */
    private boolean isPlayComplete;

    /**
     * The timer is created on the first getCountDownTimer call, so init's start and
     * onDestroyView's cancel act on the same instance.
     */
    private final Lazy countDownTimerDelegate = LazyKt.lazy(new Function0<CountDownTimer>() {
        @Override
        public CountDownTimer invoke() {
            return createCountDownTimer();
        }
    });

    private FragmentBrandVideoBinding getBinding() {
        FragmentBrandVideoBinding fragmentBrandVideoBinding = this._binding;
        Intrinsics.checkNotNull(fragmentBrandVideoBinding);
        return fragmentBrandVideoBinding;
    }

    private final CountDownTimer getCountDownTimer() {
        return (CountDownTimer) this.countDownTimerDelegate.getValue();
    }

    private final StyledPlayerView getPlayView() {
        StyledPlayerView styledPlayerView = getBinding().playerView;
        Intrinsics.checkNotNullExpressionValue(styledPlayerView, "binding.playerView");
        return styledPlayerView;
    }

    /**
     * Mutes the video, then opens a fixed web address in an external viewer as a new task. The
     * click event is sent only when an activity was found and launched; with no handler, or no
     * attached activity, the only effect is the mute.
     */
    private static final void onToWebsiteClick(BrandVideoFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SimpleExoPlayer exoPlayer = this$0.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.setVolume(0.0f);
            Context activity = this$0.getActivity();
            if (activity != null) {
                Uri parse = Uri.parse("https://m.portal.example/");
                Intrinsics.checkNotNullExpressionValue(parse, "parse(url)");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Checking for a resolving activity first keeps startActivity from failing with no
                // browser installed.
                boolean result = intent.resolveActivity(activity.getPackageManager()) != null;
                if (result) {
                    activity.startActivity(intent);
                }
                if (result) {
                    BrandVideoEvents brandVideoEvents = BrandVideoEvents.INSTANCE;
                    Pandora.INSTANCE.newEvent(BrandVideoEvents.brandVideoClickToWebsite).send();
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    /**
     * Mutes the video and opens a share chooser with fixed plain text; the share event is sent on
     * every click, whatever the user picks in the chooser.
     */
    private static final void onShareClick(BrandVideoFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        SimpleExoPlayer exoPlayer = this$0.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.setVolume(0.0f);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", "找不到示例应用？这里有方法介绍！\nhttps://www.portal.example/apiserv/api/deliveryTest/ABTest?id=pinpai");
            intent.setType("text/plain");
            this$0.startActivity(Intent.createChooser(intent, null));
            BrandVideoEvents brandVideoEvents = BrandVideoEvents.INSTANCE;
            Pandora.INSTANCE.newEvent(BrandVideoEvents.brandVideoClickToShare).send();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    /**
     * Replays through videoPlay, which prepares the media again from the start state, and hides
     * the replay button that the ended state showed.
     */
    private static final void onPlayClick(BrandVideoFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.videoPlay();
        view.setVisibility(View.GONE);
    }

    /**
     * Sends the close event, then picks callbacks by completion and type. Complete with type
     * "InterModalAdActivity" sends onShowReward and then onShowClose; incomplete with that type
     * sends only onShowSkip; any other type just clears InterstitialAdActivity.shownAd in both
     * cases. Afterwards it stops the game when gamePkg is not blank, clears gamePkg and finishes
     * the host activity.
     */
    private static final void onRewardOrCloseClick(BrandVideoFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        BrandVideoEvents brandVideoEvents = BrandVideoEvents.INSTANCE;
        Pandora.INSTANCE.newEvent(BrandVideoEvents.brandVideoClose).send();
        if (this$0.isPlayComplete) {
            if (Intrinsics.areEqual(this$0.type, "InterModalAdActivity")) {
                Logger2.INSTANCE.log("onBrandVideoShow: onShowReward, gamePkg: %s, from: %s", this$0.gamePkg, this$0.type);
                CallbackSender.GameAdEvents gameAdEvents = CallbackSender.GameAdEvents.INSTANCE;
                gameAdEvents.onShowReward(this$0.gamePkg);
                gameAdEvents.onShowClose(this$0.gamePkg);
            } else {
                InterstitialAdActivity.shownAd = false;
            }
        } else {
            Logger2.INSTANCE.log("onBrandVideoShow: onShowSkip/Close, gamePkg: %s, from: %s", this$0.gamePkg, this$0.type);
            if (Intrinsics.areEqual(this$0.type, "InterModalAdActivity")) {
                CallbackSender.GameAdEvents.INSTANCE.onShowSkip(this$0.gamePkg);
            } else {
                InterstitialAdActivity.shownAd = false;
            }
        }
        // A blank package, as from missing arguments, skips stopping the game.
        if (!StringsKt.isBlank(this$0.gamePkg)) {
            GameController.INSTANCE.stopGame(this$0.gamePkg);
        }
        // Clearing the package means a second close after this one finds it blank and stops no
        // game.
        this$0.gamePkg = "";
        this$0.requireActivity().finish();
    }

    /**
     * Attaches the player to the view and starts playback, then sends the show callbacks and
     * starts the close countdown, in that order. The show event carries the type under the
     * "start_position" parameter.
     */
    private final void initExoPlayer() {
        getPlayView().setShowMultiWindowTimeBar(true);
        getPlayView().setRepeatToggleModes(2);
        StyledPlayerView styledPlayerView = getPlayView();
        SimpleExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            styledPlayerView.setPlayer(exoPlayer);
            // With the built-in controls hidden, the user can restart playback only through the
            // replay button.
            getPlayView().setUseController(false);
            BrandVideoEvents brandVideoEvents = BrandVideoEvents.INSTANCE;
            Pair[] pairArr = new Pair[1];
            pairArr[0]=new Pair<String, String>("start_position", this.type);
            Pandora.INSTANCE.newEvent(BrandVideoEvents.brandVideoShow).putParams(kotlin.collections.MapsKt.mapOf(pairArr)).send();
            videoPlay();

            // Same type split as the close handler: game ad events for "InterModalAdActivity",
            // otherwise the shownAd flag plus two package-scoped callbacks.
            if (Intrinsics.areEqual(this.type, "InterModalAdActivity")) {
                CallbackSender.GameAdEvents.INSTANCE.onShow(this.gamePkg);
            } else {
                InterstitialAdActivity.shownAd = true;
                String gamePkg = this.gamePkg;
                Logger2.INSTANCE.log("onShow: " + gamePkg, new Object[0]);
                Logger2.INSTANCE.log("gamePkg: " + gamePkg + ", event: " + 1, new Object[0]);
                CallbackSender callbackSender = CallbackSender.INSTANCE;
                // Callback names are the game package followed by a fixed suffix, each sent with
                // the value 1.
                CallbackSender.sendCallback(callbackSender, gamePkg + ".mpg.interstitial.callback", 1, null);
                CallbackSender.sendCallback(callbackSender, gamePkg + ".ads.INTERMODAL_BACK", 1, null);
            }
            Logger2.INSTANCE.log("onBrandVideoShow: showBrandVideo, type: %s, gamePkg: %s", this.type, this.gamePkg);
            // Started last, so the four seconds before the close button appears count from when
            // playback was requested.
            getCountDownTimer().start();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    private final void listenerBackKey() {
        // The root view must be focusable and hold focus, or it never receives key events and the
        // back key is not caught.
        requireView().setFocusableInTouchMode(true);
        requireView().requestFocus();
        requireView().setOnKeyListener((view, keyCode, keyEvent) -> isBackKeyUp(view, keyCode, keyEvent));
    }

    // Consumes the back key release so the video can't be left with it.
    private static final boolean isBackKeyUp(View view, int keyCode, KeyEvent keyEvent) {
        // Only the back key's release is consumed, so the back key-down and every other key are
        // left unconsumed.
        return keyEvent.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Frees the player's resources; the player cannot be used again afterwards.
     */
    private final void releaseExoPlayer() {
        SimpleExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.release();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    /**
     * Sets playWhenReady from the restored flag and seeks to the restored window and position,
     * then registers this fragment as listener, loads the URL and prepares. playWhenReady is
     * forced to true at the end, so playback starts whatever flag was restored.
     */
    private final void videoPlay() {
        SimpleExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        } else {
            exoPlayer.setPlayWhenReady(startAutoPlay);
            boolean hasStartPosition = startWindow != -1;
            if (hasStartPosition) {
                exoPlayer.seekTo(startWindow, startPosition);
            }
            // Called again on each replay click with the same listener object.
            exoPlayer.addListener(this);
            exoPlayer.setMediaItem(MediaItem.fromUri(url));
            exoPlayer.prepare();
            exoPlayer.setPlayWhenReady(true);
        }
    }

    /**
     * If the fragment is not added, no player is built and initExoPlayer throws. Click listeners
     * are wired only after playback and the countdown have started.
     */
    public final void init() {
        if (isAdded()) {
            exoPlayer = new SimpleExoPlayer.Builder(requireContext()).build();
        }
        initExoPlayer();
        getBinding().tvTo233Web.setOnClickListener(v -> onToWebsiteClick(this, v));
        getBinding().tvShare.setOnClickListener(v -> onShareClick(this, v));
        getBinding().ivVideoShow.setOnClickListener(v -> onPlayClick(this, v));
        getBinding().ivClose.setOnClickListener(v -> onRewardOrCloseClick(this, v));
    }

    /**
     * This and the other empty callbacks down to the older onVideoSizeChanged ignore those player
     * events; only the overrides after them log or act.
     */
    public void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override
    public void onCues(List list) {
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

    public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {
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

    /**
     * Errors reported through this callback are ignored; the logging onPlayerError below takes
     * ExoPlaybackException and is a separate overload.
     */
    @Override
    public void onPlayerError(PlaybackException playbackException) {
    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException playbackException) {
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
    public void onStaticMetadataChanged(List list) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
    }

    public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
    }

    @Deprecated
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Logger2.INSTANCE.log("onPlaybackStateChanged: " + playbackState, new Object[0]);
        // Player.STATE_ENDED brings back the replay button and marks the view
        // complete, which is what allows the reward on close. Nothing shown here sets
        // isPlayComplete back to false, so a replay keeps it true.
        if (playbackState == Player.STATE_ENDED) {
            getBinding().ivVideoShow.setVisibility(View.VISIBLE);
            isPlayComplete = true;
        }
    }

    /**
     * Logs the error only; playback state and the UI are left unchanged.
     */
    public final void onPlayerError(ExoPlaybackException playerError) {
        Intrinsics.checkNotNullParameter(playerError, "error");
        Logger2.INSTANCE.log("onPlayerError: " + playerError, new Object[0]);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Logs the old and new positions in milliseconds together with the numeric reason.
        Logger2.INSTANCE.log("onPositionDiscontinuity: " + oldPosition.positionMs + " , " + newPosition.positionMs + ", " + reason, new Object[0]);
    }

    @Override
    public void onRenderedFirstFrame() {
        Logger2.INSTANCE.log("onRenderedFirstFrame", new Object[0]);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Intrinsics.checkNotNullParameter(videoSize, "videoSize");
        Logger2.INSTANCE.log("onVideoSizeChanged: " + videoSize.width + ", " + videoSize.height, new Object[0]);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Logger2.INSTANCE.log("onVolumeChanged: " + volume, new Object[0]);
    }

    /**
     * Reads the three arguments, turning a missing bundle or key into an empty string, so an empty
     * url leads to an empty media item. Saved state, when present, overrides the start fields.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        String str = null;
        String string = arguments != null ? arguments.getString(KEY_URL) : null;
        String str2 = "";
        if (string == null) {
            string = str2;
        }
        this.url = string;
        Bundle arguments2 = getArguments();
        String string2 = arguments2 != null ? arguments2.getString(KEY_GAME_PKG) : null;
        if (string2 == null) {
            string2 = str2;
        }
        this.gamePkg = string2;
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            str = arguments3.getString(KEY_TYPE);
        }
        if (str != null) {
            str2 = str;
        }
        this.type = str2;
        // The bundle is null on first creation, so the field defaults stay: no auto-play, window
        // 0, position 0.
        if (bundle != null) {
            this.startAutoPlay = bundle.getBoolean(KEY_AUTO_PLAY);
            this.startWindow = bundle.getInt(KEY_WINDOW);
            this.startPosition = bundle.getLong(KEY_POSITION);
        }
        Logger2.INSTANCE.log("onBrandVideoShow: onCreate, url:%s, gamePkg:%s type:%s", this.url, this.gamePkg, this.type);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the container here; the fragment manager adds the returned root itself.
        this._binding = FragmentBrandVideoBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    /**
     * Releases the player and cancels the timer before dropping the binding, because a later tick
     * or finish would call getBinding and throw.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseExoPlayer();
        getCountDownTimer().cancel();
        this._binding = null;
    }

    /**
     * Mutes instead of pausing the player and pauses the view's surface; a player that was never
     * built makes this throw.
     */
    @Override
    public void onPause() {
        super.onPause();
        SimpleExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.setVolume(0.0f);
            getPlayView().onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

    /**
     * Restores previouslyVolume and resumes the view, then sets the volume to 5.0, so the final
     * volume after resume is 5.0 rather than the restored value.
     */
    @Override
    public void onResume() {
        super.onResume();
        SimpleExoPlayer exoPlayer = this.exoPlayer;
        if (exoPlayer != null) {
            exoPlayer.setVolume(previouslyVolume);
            getPlayView().onResume();
            SimpleExoPlayer exoPlayer2 = this.exoPlayer;
            if (exoPlayer2 != null) {
                exoPlayer2.setVolume(5.0f);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
            throw null;
        }
    }

    /**
     * Saves the same three values that onCreate restored; nothing shown copies the player's
     * current position into them.
     */
    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        bundle.putBoolean(KEY_AUTO_PLAY, startAutoPlay);
        bundle.putInt(KEY_WINDOW, startWindow);
        bundle.putLong(KEY_POSITION, startPosition);
    }

    /**
     * Runs once the view exists, so requireView in listenerBackKey works; init then builds the
     * player before onResume uses it.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        listenerBackKey();
        init();
    }

    // Counts down 4 seconds before the close button is shown.
    private final CountDownTimer createCountDownTimer() {
        // Counts down from 4000 ms with a 1000 ms interval; the close button stays hidden until
        // onFinish.
        return new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors, so 3990 ms left shows "3" and 2999 ms shows "2".
                long seconds = millisUntilFinished / 1000;
                getBinding().tvCountDown.setVisibility(View.VISIBLE);
                // Hiding the close button on every tick keeps it hidden even if something else
                // showed it during the countdown.
                getBinding().ivClose.setVisibility(View.GONE);
                getBinding().tvCountDown.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                // Swaps the countdown text for the close button once the four seconds are over.
                getBinding().tvCountDown.setVisibility(View.GONE);
                getBinding().ivClose.setVisibility(View.VISIBLE);
            }
        };
    }

    public static final class Companion {
    }
}
