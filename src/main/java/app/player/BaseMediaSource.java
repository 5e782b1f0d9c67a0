/*
 * Base for media sources that manages source-info listeners on a single looper and hands lifecycle
 * steps to subclasses. The first listener added records the looper and calls
 * prepareSourceInternal; later listeners get the cached timeline at once if one exists.
 * refreshTimeline stores the newest timeline and pushes it to every listener. Enabled listeners
 * form a separate set whose empty/non-empty transitions call onEnabled and onDisabled, and
 * releasing the last listener resets all state and calls releaseSourceInternal.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import app.adconfig.Assertions;
import app.callbacks.Timeline;
import app.drm.DrmSessionEventListener;
import app.upstream.TransferListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

public abstract class BaseMediaSource implements MediaSource {

    /**
     * Null until the first listener is added and again after the last one is released;
     * addEnabledListener checks that later additions come from this same looper's thread.
     */
    @Nullable
    public Looper looper;
    public final ArrayList<MediaSource.SourceInfoListener> listeners;
    public final HashSet<MediaSource.SourceInfoListener> enabledListeners;
    public final DrmSessionEventListener.EventDispatcher drmEventDispatcher;
    public final MediaSourceEventListener.EventDispatcher mediaEventDispatcher;
    @Nullable
    public Timeline timeline;

    @Override
    public final void addEnabledListener(MediaSource.SourceInfoListener listener, @Nullable TransferListener mediaTransferListener) {
        var looper = Looper.myLooper();
        var currentLooper = this.looper;
        // Adding a second listener from a thread with a different looper fails this check.
        Assertions.checkArgument(currentLooper == null || currentLooper == looper);
        var timeline = this.timeline;
        this.listeners.add(listener);
        if (this.looper == null) {
            this.looper = looper;
            // The first listener joins the enabled set directly, so onEnabled is not called for
            // it.
            this.enabledListeners.add(listener);
            prepareSourceInternal(mediaTransferListener);
        } else if (timeline != null) {
            enableListener(listener);
            listener.onSourceInfoRefreshed(this, timeline);
        }
    }

    @Override
    public final void addMediaEventListener(Handler handler, MediaSourceEventListener eventListener) {
        MediaSourceEventListener.EventDispatcher dispatcher = this.mediaEventDispatcher;
        Objects.requireNonNull(dispatcher);
        dispatcher.listenerAndHandlers.add(new MediaSourceEventListener.EventDispatcher.ListenerAndHandler(handler, eventListener));
    }

    @Override
    public final void releaseListener(MediaSource.SourceInfoListener listener) {
        this.listeners.remove(listener);
        // Once no listener remains, the source returns to its unprepared state, so a later
        // addEnabledListener prepares it again and may bind a new looper.
        if (this.listeners.isEmpty()) {
            this.looper = null;
            this.timeline = null;
            this.enabledListeners.clear();
            releaseSourceInternal();
        } else {
            disableListener(listener);
        }
    }

    @Override
    public final void enableListener(MediaSource.SourceInfoListener listener) {
        // Enabling requires a prepared source; calling this before any listener was added throws.
        Objects.requireNonNull(this.looper);
        var isEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.add(listener);
        // onEnabled fires only on the change from no enabled listeners to one; enabling a second
        // listener, or the same one twice, does not repeat it.
        if (isEmpty) {
            onEnabled();
        }
    }

    @Override
    public final void removeMediaEventListener(MediaSourceEventListener eventListener) {
        MediaSourceEventListener.EventDispatcher dispatcher = this.mediaEventDispatcher;
        for (MediaSourceEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler : dispatcher.listenerAndHandlers) {
            if (listenerAndHandler.listener == eventListener) {
                dispatcher.listenerAndHandlers.remove(listenerAndHandler);
            }
        }
    }

    @Override
    public final void disableListener(MediaSource.SourceInfoListener listener) {
        var isEmpty = this.enabledListeners.isEmpty();
        this.enabledListeners.remove(listener);
        // onDisabled fires only when this removal empties a set that was non-empty; removing from
        // an empty set, or leaving others enabled, does nothing.
        if (!isEmpty) {
            if (this.enabledListeners.isEmpty()) {
                onDisabled();
            }
        }
    }

    @Override
    public final void addDrmEventListener(Handler handler, DrmSessionEventListener eventListener) {
        DrmSessionEventListener.EventDispatcher dispatcher = this.drmEventDispatcher;
        Objects.requireNonNull(dispatcher);
        dispatcher.listenerAndHandlers.add(new DrmSessionEventListener.EventDispatcher.ListenerAndHandler(handler, eventListener));
    }

    @Override
    public final void removeDrmEventListener(DrmSessionEventListener eventListener) {
        DrmSessionEventListener.EventDispatcher dispatcher = this.drmEventDispatcher;
        for (DrmSessionEventListener.EventDispatcher.ListenerAndHandler listenerAndHandler : dispatcher.listenerAndHandlers) {
            if (listenerAndHandler.listener == eventListener) {
                dispatcher.listenerAndHandlers.remove(listenerAndHandler);
            }
        }
    }

    public BaseMediaSource() {
        this.listeners = new ArrayList<>(1);
        this.enabledListeners = new HashSet<>(1);
        this.drmEventDispatcher = new DrmSessionEventListener.EventDispatcher();
        this.mediaEventDispatcher = new MediaSourceEventListener.EventDispatcher();
        return;
    }

    public final MediaSourceEventListener.EventDispatcher createEventDispatcher(@Nullable MediaSource.MediaPeriodId mediaPeriodId) {
        // The dispatcher is created with window index 0, the given period id and offset 0L.
        return this.mediaEventDispatcher.withParameters(0, mediaPeriodId, 0L);
    }

    public final void refreshTimeline(Timeline timeline) {
        this.timeline = timeline;
        // Every registered listener is notified, enabled or not, and a listener added more than
        // once is notified once per entry.
        for (MediaSource.SourceInfoListener listener : this.listeners) {
            listener.onSourceInfoRefreshed(this, timeline);
        }
    }

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    @Override
    public boolean isSingleWindow() {
        return true;
    }

    @Override
    public Timeline getInitialTimeline() {
        return null;
    }

    public abstract void prepareSourceInternal(@Nullable TransferListener mediaTransferListener);

    public abstract void releaseSourceInternal();
}
