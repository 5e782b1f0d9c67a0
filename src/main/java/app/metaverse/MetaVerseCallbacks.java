/*
 * Holds static listener sets for start, call and engine events, and fans each game call result out
 * to the call listeners.
 */
package app.metaverse;

import app.bridge.MVCore;

import timber.log.Timber;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MetaVerseCallbacks {
    public static final MetaVerseCallbacks INSTANCE = null;

    /**
     * LinkedHashSet keeps registration order for notification and ignores duplicate registrations.
     */
    public static final Set<StartListener> startListeners = new LinkedHashSet<>();
    public static final Set<CallListener> callListeners = new LinkedHashSet<>();
    /** Told of each engine call's result with the current game id (EngineCallNotifier). */
    public static final Set<CallListener> engineCallbacks = new LinkedHashSet<>();

    public static final void notifyGameCall(boolean success) {
        Object[] logArgs = {"META-VERSE::", "MetaVerseCallbacks: notifyGameCall " + success};
        Timber.Forest.d("%s %s", logArgs);

        // The provider version is the argument every call listener receives.
        String appInfo = MVCore.instance.getProvider().getVersion();

        for (CallListener callHandler : callListeners) {
            // success picks onSuccess or onFailed for each listener; with an empty set the method
            // only logs.
            if (success) {
                callHandler.onSuccess(appInfo);
            } else {
                callHandler.onFailed(appInfo);
            }
        }
    }

}
