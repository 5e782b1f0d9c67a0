// Stand-in for the game engine's callback interfaces (com.meta.verse.lib.Callbacks): what the
// app registers with the engine stand-in, MetaVerseCore.
package com.meta.verse.lib;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public final class Callbacks {
    private Callbacks() {
    }

    /** Told each lifecycle step (MVConstant.ON_*) of the engine's game activity, before or after. */
    public interface OnActivityLifeCallback {
        void onLifecycle(Activity activity, String lifecycle, String step);
    }

    /** Told what the engine's UI calls out to the host. */
    public interface OnHostInteractionCall {
        void call(String json);
    }

    /** Told the answer of an optional call. */
    public interface OnInvokeCallBack {
        void callback(String value);
    }

    /** Told the engine's actions (MVConstant.BRIDGE_ACTION_*); answers with a result. */
    public interface OnBridgeAction {
        Object onAction(String action, List<Object> params);
    }

    /** Told the engine's events (MVConstant.OUT_*). */
    public interface OnOutBridgeCall {
        void onCall(String type, List<Object> params);
    }

    /** Asked the values the engine needs from the host (MVConstant.IN_*). */
    public interface OnInBridgeCall {
        Object onCall(String key);
    }

    /** Told the engine's analytics events. */
    public interface OnAnalyticsInvoker {
        void invoke(String kind, String event, Map<String, Object> params);
    }

    /** Told the engine's crashes: type and message. */
    public interface OnCrashInvoker {
        void invoke(String type, String message);
    }

    /** Asked the host's A/B-test value for a key. */
    public interface OnAbTestInvoker {
        String invoke(String key, Map<String, Object> params);
    }
}
