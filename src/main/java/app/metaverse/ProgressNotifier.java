/*
 * Passes a float value to every EngineEventListener's onVolumeChanged, in iteration order, under
 * the shared listener list's lock.
 */
package app.metaverse;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProgressNotifier extends Lambda<Unit> implements Function1<Float, Unit> {
    public static final ProgressNotifier instance = new ProgressNotifier();

    public ProgressNotifier() {
        super(1);
    }

    @Override
    public Unit invoke(Float value) {
        // The boxed value is unboxed first, so null throws before any listener runs.
        invoke(value.floatValue());
        return Unit.INSTANCE;
    }

    public void invoke(float value) {
        synchronized (MetaVerseState.engineListeners) {
            Iterator<EngineEventListener> it = MetaVerseState.engineListeners.iterator();
            while (it.hasNext()) {
                EngineEventListener next = it.next();
                // A listener that throws stops delivery to the rest.
                next.onVolumeChanged(value);
            }
        }
    }
}
