package com.meta.android.bobtail.core.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;
import com.meta.android.bobtail.track.player.SoundStateListener;
import com.meta.android.bobtail.ui.view.SafeTextureView;

import java.io.File;

/**
 * Makes the ad screens' video player: ExoPlayer rendering on the given texture view.
 */
public final class SoundStateFactory {

    private SoundStateFactory() {
    }

    public static SoundStateListener create(SafeTextureView view) {
        return new ExoSoundStatePlayer(view);
    }

    /**
     * Play states from ExoPlayer: start once the video is first ready, pause when paused and resume
     * when played again after a pause, complete at the end; progress every PROGRESS_MS while
     * playing.
     */
    private static final class ExoSoundStatePlayer implements SoundStateListener, Player.Listener {

        private static final long PROGRESS_MS = 200;

        private final ExoPlayer player;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable progressTick = this::tick;
        private PlayStateListener listener;
        private boolean started;
        private boolean paused;
        private int videoWidth;
        private int videoHeight;

        ExoSoundStatePlayer(SafeTextureView view) {
            player = new ExoPlayer.Builder(view.getContext()).build();
            player.setVideoTextureView(view);
            player.addListener(this);
        }

        @Override
        public void setDataSource(String path) {
            Uri uri = path != null && path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(String.valueOf(path));
            player.setMediaItem(MediaItem.fromUri(uri));
            player.setPlayWhenReady(true);
            player.prepare();
        }

        @Override
        public void setMute(boolean mute) {
            player.setVolume(mute ? 0f : 1f);
        }

        @Override
        public void onSoundStateChanged(boolean muted) {
            setMute(muted);
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public void resume() {
            player.play();
        }

        @Override
        public void pause() {
            player.pause();
        }

        @Override
        public void stop() {
            player.stop();
            handler.removeCallbacks(progressTick);
            if (listener != null) {
                listener.onPlayStop(this);
            }
        }

        @Override
        public void release() {
            handler.removeCallbacks(progressTick);
            player.removeListener(this);
            player.release();
        }

        @Override
        public int getCurrentPosition() {
            return (int) player.getCurrentPosition();
        }

        @Override
        public int getDuration() {
            long duration = player.getDuration();
            return duration < 0 ? 0 : (int) duration;
        }

        @Override
        public int getVideoWidth() {
            return videoWidth;
        }

        @Override
        public int getVideoHeight() {
            return videoHeight;
        }

        @Override
        public void setPlayStateListener(PlayStateListener listener) {
            this.listener = listener;
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            videoWidth = videoSize.width;
            videoHeight = videoSize.height;
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            if (listener == null) {
                return;
            }
            if (state == Player.STATE_READY && !started) {
                started = true;
                listener.onPlayStart(this);
            } else if (state == Player.STATE_ENDED) {
                handler.removeCallbacks(progressTick);
                listener.onProgress(getDuration(), getDuration());
                listener.onPlayComplete(this);
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            handler.removeCallbacks(progressTick);
            if (isPlaying) {
                handler.post(progressTick);
            }
            if (listener == null || !started || player.getPlaybackState() == Player.STATE_ENDED) {
                return;
            }
            if (isPlaying && paused) {
                paused = false;
                listener.onPlayResume(this);
            } else if (!isPlaying && !player.getPlayWhenReady()) {
                paused = true;
                listener.onPlayPause(this);
            }
        }

        @Override
        public void onPlayerError(PlaybackException error) {
            handler.removeCallbacks(progressTick);
            if (listener != null) {
                listener.onPlayError(this, getDuration(), getCurrentPosition(), error.errorCode, error.getMessage());
            }
        }

        private void tick() {
            if (listener != null) {
                listener.onProgress(getCurrentPosition(), getDuration());
            }
            if (player.isPlaying()) {
                handler.postDelayed(progressTick, PROGRESS_MS);
            }
        }
    }
}
