/*
 * Passes a float value to every EngineEventListener's onScaleChanged, in iteration order, while
 * holding the lock on the shared listener list.
 */
package app.metaverse;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FloatStateNotifier extends Lambda<Unit> implements Function1<Float, Unit> {
    public static final FloatStateNotifier instance = new FloatStateNotifier();

    public FloatStateNotifier() {
        super(1);
    }

    @Override
    public Unit invoke(Float value) {
        // Unboxing makes a null Float throw a NullPointerException before any listener is called.
        invoke(value.floatValue());
        return Unit.INSTANCE;
    }

    public void invoke(float value) {
        // A listener that throws ends the loop, and the lock is released as the exception leaves
        // the block.
        synchronized (MetaVerseState.engineListeners) {
            Iterator<EngineEventListener> it = MetaVerseState.engineListeners.iterator();
            while (it.hasNext()) {
                EngineEventListener next = it.next();
                next.onScaleChanged(value);
            }
        }
    }
}
