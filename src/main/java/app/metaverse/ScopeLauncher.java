/*
 * Starts a coroutine in the shared scope held by MetaVerseLauncher that runs the delayed-quit
 * routine with the given callback. invoke returns at once, without waiting for the delay or the
 * callback.
 */
package app.metaverse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScopeLauncher extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public ScopeLauncher(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope;
        scope = (CoroutineScope) MetaVerseLauncher.sharedInfoLazy.getValue();
        // The empty context keeps the scope's own dispatcher, and DEFAULT start schedules the
        // coroutine right away.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, continuation) -> DelayedQuitContinuationKt.delayedQuit(this.callback, continuation));
        return Unit.INSTANCE;
    }
}
