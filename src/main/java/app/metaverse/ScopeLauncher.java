package app.metaverse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Hands the stored callback to DelayedQuitContinuationSecond inside the shared coroutine scope
 * taken from MetaVerseLauncher.sharedInfoLazy.
 */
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
        BuildersKt.f(scope, null, 0, new DelayedQuitContinuationSecond(this.callback, null), 3, null);
        return Unit.INSTANCE;
    }
}
