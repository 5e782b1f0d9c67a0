/*
 * Posts a failed-loading pair for a game id to the shared loading LiveData.
 */
package app.metaverse;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameIdLiveDataPoster extends Lambda<Unit> implements Function1<String, Unit> {
    public static final GameIdLiveDataPoster instance = new GameIdLiveDataPoster();

    public GameIdLiveDataPoster() {
        super(1);
    }

    @Override
    public Unit invoke(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        // The pair always carries false first. OnActionInitializer installs this as the onEnterGameFailed
        // callback.
        MetaVerseState.loadingLiveData.postValue(new Pair<>(Boolean.FALSE, gameId));
        return Unit.INSTANCE;
    }

}
