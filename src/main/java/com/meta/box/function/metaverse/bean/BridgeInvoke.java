/*
 * Builds a host bridge call. Callers chain put to collect parameters, then call to, which wraps
 * the action and parameters as an object with action and params keys. It then passes that JSON
 * string to the engine provider's invokeBridge.
 */
package com.meta.box.function.metaverse.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.bridge.MVCore;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BridgeInvoke {
    public static final Companion Companion = new Companion(null);
    public static final String QUIT_PROCESS_ACTION = "HOST_BRIDGE_QUIT_ACTION";
    private final String action;
    /**
     * LinkedHashMap keeps insertion order, so parameters serialize in the order put was called. A
     * repeated key keeps its first position but takes the last value.
     */
    private final Map<String, Object> params = new LinkedHashMap();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public BridgeInvoke(String action) {
        this.action = action;
    }

    public final String getAction() {
        return this.action;
    }

    /**
     * Returns this so calls can be chained before to.
     */
    public final BridgeInvoke put$app_partyRelease(String key, Object value) {
        this.params.put(key, value);
        return this;
    }

    public final void to$app_partyRelease() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", this.action);
            JSONObject paramsObject = new JSONObject();
            for (Map.Entry<String, Object> entry : this.params.entrySet()) {
                // In org.json, putting a null value removes the key, so null parameters are left
                // out of the sent object.
                paramsObject.put(entry.getKey(), entry.getValue());
            }
            jsonObject.put("params", paramsObject);
            MVCore.instance.getProvider().invokeBridge(jsonObject.toString());
        } catch (Throwable e) {
            // Any failure, including a JSONException from put, reaches the caller unchanged.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
