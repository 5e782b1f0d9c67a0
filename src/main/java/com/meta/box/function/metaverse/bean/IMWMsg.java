/*
 * Base for engine messages. Each subclass names its action and may add data fields. toJson wraps
 * them in one envelope holding the action, a messageId of 0, the channel name, and a data object
 * built from whatever addJsonData put in.
 */
package com.meta.box.function.metaverse.bean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class IMWMsg {
    public abstract String action();

    // Subclasses put their fields into the message data here.
    public void addJsonData(Map<String, Object> map) throws JSONException {
    }

    public String toJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", action());
            jsonObject.put("messageId", 0);
            // Fixed channel for every subclass that does not override toJson.
            jsonObject.put("channel", "MessageChannel");
            JSONObject dataObject = new JSONObject();
            Map<String, Object> linkedHashMap = new LinkedHashMap<>();
            // A subclass that adds nothing leaves data as an empty object.
            addJsonData(linkedHashMap);
            for (Map.Entry<String, Object> entry : linkedHashMap.entrySet()) {
                dataObject.put(entry.getKey(), entry.getValue());
            }
            jsonObject.put("data", dataObject);
            return jsonObject.toString();
        } catch (Throwable e) {
            // Failures propagate as they are instead of being wrapped in another exception.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
