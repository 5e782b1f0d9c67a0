/*
 * Deferred call that runs dealMWPlayGameTime on the held GameTimeLifecycle, passing NoOpAction so
 * the completion callback does nothing.
 */
package app.metaverse;

import com.meta.box.function.virtualcore.lifecycle.GameTimeLifecycle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
