/*
 * Starts a coroutine that runs delayedQuit with the stored action, and returns without waiting for
 * it.
 */
package app.metaverse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GameTaskLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> action;

    public GameTaskLauncher(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Unit invoke() {
        MetaVerseLauncher metaVerseLauncher = MetaVerseLauncher.INSTANCE;
        // The coroutine uses the shared scope from MetaVerseLauncher and starts at once under
        // DEFAULT. The scope's own context applies, since EmptyCoroutineContext adds nothing.
        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) MetaVerseLauncher.sharedInfoLazy.getValue(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> DelayedQuitContinuationKt.delayedQuit(action, continuation));
        return Unit.INSTANCE;
    }
}
