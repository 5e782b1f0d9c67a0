/*
 * Handles an engine call result message. It passes the raw message to every EngineEventListener,
 * then tells every CallListener in MetaVerseCallbacks whether the call succeeded, using the
 * provider's current game id.
 */
package app.metaverse;

import app.bridge.MVCore;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EngineCallNotifier extends Lambda<Unit> implements Function1<String, Unit> {
    public static final EngineCallNotifier instance = new EngineCallNotifier();

    public EngineCallNotifier() {
        super(1);
    }

    public void handle(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Listeners get the message as-is, before success is decided.
        synchronized (MetaVerseState.engineListeners) {
            Iterator<EngineEventListener> it = MetaVerseState.engineListeners.iterator();
            while (it.hasNext()) {
                EngineEventListener next = it.next();
                next.onEngineMessage(msg);
            }
        }
        MetaVerseCallbacks metaVerseCallbacks = MetaVerseCallbacks.INSTANCE;
        // An empty message counts as success.
        boolean success;
        // For example, "" calls onSuccess on each callback, while any non-empty text calls
        // onFailed.
        if (msg.length() == 0) {
            success = true;
        } else {
            success = false;
        }
        Object[] os = {"META-VERSE::", "MetaVerseCallbacks: notifyEngineCall " + success};
        timber.log.Timber.Forest.d("%s %s", os);
        String gameId = MVCore.instance.getProvider().getGameId();
        // This loop runs outside the listener lock; the game id is read once and given to every
        // callback.
        for (CallListener callback : MetaVerseCallbacks.engineCallbacks) {
            if (success) {
                callback.onSuccess(gameId);
                continue;
            }
            callback.onFailed(gameId);
        }
    }

    @Override
    public Unit invoke(String msg) {
        handle(msg);
        return Unit.INSTANCE;
    }
}
