package app.metaverse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameStartEnabler extends Lambda<Unit> implements Function1<String, Unit> {
    public static final GameStartEnabler instance = new GameStartEnabler();

    public GameStartEnabler() {
        super(1);
    }

    public void handle(String gameId) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        MetaVerseCallbacks metaVerseCallbacks = MetaVerseCallbacks.INSTANCE;
        // The game id is checked but not passed on. Only the true flag reaches notifyGameCall.
        // ActionBindingInitializer installs this as onEnterGameSuccess.
        MetaVerseCallbacks.notifyGameCall(true);
    }

    @Override
    public Unit invoke(String gameId) {
        handle(gameId);
        return Unit.INSTANCE;
    }
}
