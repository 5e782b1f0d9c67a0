/*
 * Reacts to content changes by reading the media volume as a 0 to 1 ratio and pushing each new
 * value to the ad session manager. onChange compares the fresh ratio with the one kept in volume.
 * Only when the two differ does it store the new ratio and call notifyVolumeChanged, which sets
 * that volume on every pending ad session.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import app.omid.AdSessionManager;
import app.omid.SessionRegistry;

import audio.VolumeSource;

import java.util.Objects;

import adsession.AdSession;

public final class VolumeObserver extends ContentObserver {
    public final Context context;

    public final AudioManager audioManager;

    public final VolumeSource listener;

    public float volume;

    public final SessionListener target;

    public VolumeObserver(Handler handler, Context context, VolumeSource listener, SessionListener target) {
        super(handler);
        this.context = context;
        Object systemService = context.getSystemService("audio");
        this.audioManager = (AudioManager) systemService;
        this.listener = listener;
        this.target = target;
    }

    public final float readVolumeRatio() {
        AudioManager audioManager = this.audioManager;
        // Stream 3 is AudioManager.STREAM_MUSIC. For example, level 7 of 15 gives about 0.4667,
        // while a zero level or a non-positive maximum gives 0.
        int streamVolume = audioManager.getStreamVolume(3);
        int streamMaxVolume = audioManager.getStreamMaxVolume(3);
        VolumeSource listener = this.listener;

        // A null listener throws NullPointerException here on every read.
        Objects.requireNonNull(listener);

        if (streamMaxVolume <= 0 || streamVolume <= 0) {
            return 0.0f;
        }
        float ratio = (float) streamVolume / (float) streamMaxVolume;
        if (ratio > 1.0f) {
            ratio = 1.0f;
        }
        return ratio;

    }

    @Override
    public void onChange(boolean z) {
        super.onChange(z);
        float readVolumeRatio = readVolumeRatio();
        // volume starts at 0, so a first change that leaves the stream muted sends no update.
        if (readVolumeRatio != this.volume) {
            this.volume = readVolumeRatio;
            notifyVolumeChanged();
        }
    }

    public final void notifyVolumeChanged() {
        SessionListener target = this.target;
        float f = this.volume;
        // target must be an AdSessionManager or this cast throws; its registry is filled with
        // SessionRegistry.instance on first use.
        AdSessionManager adSessionManager = (AdSessionManager) target;
        adSessionManager.mediaVolume = f;
        if (adSessionManager.registry == null) {
            adSessionManager.registry = SessionRegistry.instance;
        }
        for (AdSession adSession : adSessionManager.registry.getPendingSessions()) {
            adSession.mediaEvents.setVolume(f);
        }
    }
}
