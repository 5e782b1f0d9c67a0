/*
 * Given a game id, posts the pair (true, gameId) to MetaVerseState.loadingLiveData to mark that
 * game as loading. It is a shared, stateless function.
 */
package app.metaverse;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameLoadPoster extends Lambda implements Function1 {
    public static final GameLoadPoster INSTANCE = new GameLoadPoster();

    public GameLoadPoster() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String gameId = (String) obj;
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        MutableLiveData mutableLiveData = MetaVerseState.loadingLiveData;
        Boolean isLoading = Boolean.TRUE;
        // postValue can be called from any thread. Observers get the value later on the main
        // thread, and if several posts arrive quickly, only the latest is delivered.
        mutableLiveData.postValue(new Pair<>(isLoading, gameId));
        return Unit.INSTANCE;
    }
}
