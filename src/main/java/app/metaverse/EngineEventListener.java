/*
 * Receivers of engine notifications; the notifier classes call its methods while holding the
 * shared listener list's lock.
 */
package app.metaverse;

import kotlin.Pair;

public interface EngineEventListener {
    void onResult(Pair<Boolean, String> pair);

    void onStateChanged(boolean state);

    void onScaleChanged(float value);

    void onVolumeChanged(float value);

    void onEngineMessage(String message);

    void onEngineEvent(String event);
}
