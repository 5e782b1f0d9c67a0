package app.metaverse;

import com.meta.box.function.virtualcore.lifecycle.GameTimeLifecycle;
import mn.Unit;
import xn.Function0;
import yn.Lambda;

/**
 * Runs the game-time handling for one lifecycle and supplies NoOpAction, so no follow-up work runs
 * afterwards.
 */
public final class GameTimeDealer extends Lambda implements Function0 {
    public final GameTimeLifecycle lifecycle;

    public GameTimeDealer(GameTimeLifecycle gameTimeLifecycle) {
        super(0);
        this.lifecycle = gameTimeLifecycle;
    }

    @Override
    public Object invoke() {
        this.lifecycle.dealMWPlayGameTime(NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
