package braroria;

import com.meta.box.data.model.game.VideoPlaybackProgress;

import app.callbacks.GameRepository;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ProgressStore {

    public final CoroutineScope scope;
    public final GameRepository repository;
    /**
     * Starts at the INVALID sentinel, so readers see that value until real progress is stored.
     */
    public final MutableStateFlow<VideoPlaybackProgress> progressFlow = StateFlowKt.MutableStateFlow(VideoPlaybackProgress.Companion.getINVALID());
    /**
     * Read-only view of progressFlow for outside observers; writes go through progressFlow.
     */
    public final StateFlow<VideoPlaybackProgress> progress = progressFlow;

    /**
     * Atomic, so the flag can be flipped and read from different threads or coroutines.
     */
    public AtomicBoolean seeking = new AtomicBoolean(false);

    public ProgressStore(CoroutineScope scope, GameRepository repository) {
        this.scope = scope;
        this.repository = repository;
    }
}
