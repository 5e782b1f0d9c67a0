/*
 * Base task that carries a snapshot of the target session names, a JSON payload and a timestamp.
 */
package app.jstask;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class JsonRequestTask extends CallbackTask {
    public final HashSet<String> names;
    public final long timestamp;
    public final JSONObject json;

    public JsonRequestTask(Host callbackHost, HashSet<String> names, JSONObject json, long timestamp) {
        super(callbackHost);
        // The names are copied into a new set, so later changes to the caller's set do not affect
        // this task. The JSON is stored by reference.
        this.names = new HashSet<>(names);
        this.json = json;
        this.timestamp = timestamp;
    }
}
