package com.meta.android.bobtail.track.player;

/**
 * The video player of the Bobtail ad screens: plays one video (a local file or a URL) on a
 * texture view, can be muted, and reports its play states and progress (milliseconds) to one
 * PlayStateListener.
 */
public interface SoundStateListener {

    void setDataSource(String path);

    void setMute(boolean mute);

    /**
     * The screen's sound button changed: muted or not from now on.
     */
    void onSoundStateChanged(boolean muted);

    boolean isPlaying();

    void resume();

    void pause();

    void stop();

    void release();

    int getCurrentPosition();

    int getDuration();

    int getVideoWidth();

    int getVideoHeight();

    void setPlayStateListener(PlayStateListener listener);

    interface PlayStateListener {

        void onPlayStart(SoundStateListener player);

        void onPlayResume(SoundStateListener player);

        void onPlayStop(SoundStateListener player);

        void onPlayComplete(SoundStateListener player);

        void onPlayPause(SoundStateListener player);

        void onPlayError(SoundStateListener player, int duration, int currentPosition, int errorCode, String errorMessage);

        void onProgress(int currentPosition, int duration);
    }
}
