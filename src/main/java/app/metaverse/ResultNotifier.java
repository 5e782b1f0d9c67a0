/*
 * Delivers a boolean and string pair to every EngineEventListener through onResult, one listener
 * at a time in iteration order, under the lock on the shared listener list.
 */
package app.metaverse;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultNotifier extends Lambda<Unit> implements Function1<Pair<Boolean, String>, Unit> {
    public static final ResultNotifier instance = new ResultNotifier();

    public ResultNotifier() {
        super(1);
    }

    @Override
    public Unit invoke(Pair<Boolean, String> result) {
        // Null is rejected before any listener is reached.
        Intrinsics.checkNotNullParameter(result, "result");
        synchronized (MetaVerseState.engineListeners) {
            Iterator<EngineEventListener> it = MetaVerseState.engineListeners.iterator();
            while (it.hasNext()) {
                EngineEventListener next = it.next();
                // If a listener throws, later ones miss the result.
                next.onResult(result);
            }
        }
        return Unit.INSTANCE;
    }
}
