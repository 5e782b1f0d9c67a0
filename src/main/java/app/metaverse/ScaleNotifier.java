/*
 * Passes a float value to every EngineEventListener's onScaleChanged, in iteration order, while
 * the shared listener list is locked.
 */
package app.metaverse;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScaleNotifier extends Lambda<Unit> implements Function1<Float, Unit> {
    public static final ScaleNotifier instance = new ScaleNotifier();

    public ScaleNotifier() {
        super(1);
    }

    @Override
    public Unit invoke(Float value) {
        // Unboxing a null Float throws here, so no listener is called.
        invoke(value.floatValue());
        return Unit.INSTANCE;
    }

    public void invoke(float value) {
        synchronized (MetaVerseState.engineListeners) {
            Iterator<EngineEventListener> it = MetaVerseState.engineListeners.iterator();
            while (it.hasNext()) {
                EngineEventListener next = it.next();
                // Listeners run on the caller's thread inside the lock.
                next.onScaleChanged(value);
            }
        }
    }
}
