/*
 * Holds the playback progress state for an ExoPlayer together with the coroutine scope it is tied
 * to. progressState starts at VideoPlaybackProgress INVALID until a value is written.
 */
package braroria;

import com.meta.box.data.model.game.VideoPlaybackProgress;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProgressStore {

    public final CoroutineScope scope;
    public final ExoPlayer player;
    public final MutableStateFlow<VideoPlaybackProgress> progressState = StateFlowKt.MutableStateFlow(VideoPlaybackProgress.Companion.getINVALID());
    /**
     * Read-only view of progressState for outside observers; writes go through progressState.
     */
    public final StateFlow<VideoPlaybackProgress> progress = progressState;

    /**
     * Atomic flag that starts false; being an AtomicBoolean, it can be compared and set from
     * different threads without a lock.
     */
    public AtomicBoolean isRunning = new AtomicBoolean(false);

    public ProgressStore(CoroutineScope scope, ExoPlayer player) {
        this.scope = scope;
        this.player = player;
    }
}
