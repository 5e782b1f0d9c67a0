/*
 * Carries the suspended state of fetchPlayedGames between suspension points. Each resumption
 * stores the delivered value and re-enters that method with this object so that it can continue.
 */
package app.repository.async;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

/**
 * Resume state for GameRepository.fetchPlayedGames; result receives the value each
 * resumption delivers.
 */
@DebugMetadata(c = "com.meta.box.data.repository.GameRepository", f = "GameRepository.kt", l = {491, 492}, m = "getLocalAndHistoryMyPlayed")
public final class FetchPlayedGamesContinuation extends ContinuationImpl {

    public Object firstResult;
    public Object secondResult;
    public Object result;
    public int label;
    public final GameRepository repository;

    public FetchPlayedGamesContinuation(GameRepository repository, Continuation<? super FetchPlayedGamesContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so fetchPlayedGames can reuse this object rather than
        // treat the call as new.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchPlayedGames(0, null, this);
    }

}
