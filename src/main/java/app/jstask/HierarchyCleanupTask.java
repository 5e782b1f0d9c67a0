/*
 * Sends a stored JSON string as the native view hierarchy to every active session whose key is in
 * the task's name set. Each matching session is marked with state 3, and the queue then advances.
 */
package app.jstask;

import java.util.HashSet;

import o7.l_2;
import app.adstate.AdInfo;
import app.omid.OmidBridge;
import app.omid.SessionRegistry;

import org.json.JSONObject;

public class HierarchyCleanupTask extends JsonRequestTask {
    public HierarchyCleanupTask(Host callbackHost, HashSet<String> names, JSONObject json, long timestamp) {
        super(callbackHost, names, json, timestamp);
    }

    /**
     * A session is skipped if its info timestamp is newer than this task's timestamp or if its
     * state is already 3, so each session receives this update at most once.
     */
    @Override
    public void finish(String result) {
        SessionRegistry registry = SessionRegistry.instance;
        if(registry != null) {
            for (l_2 session : registry.getActiveSessions()) {
                if(names.contains(session.h)){
                    AdInfo info = session.e;
                    if (timestamp < info.timestamp || info.state == 3) continue;
                    info.state = 3;
                    OmidBridge.instance.callBridge(info.getWebView(), "setNativeViewHierarchy", result);
                }
            }
        }
        // This call must stay, or the TaskQueue keeps this task as current and never starts the
        // next one.
        super.finish(result);
    }

    /**
     * Runs on the executor thread and only turns the JSON into a string.
     */
    @Override
    public Object doInBackground(Object[] params) {
        return json.toString();
    }
}
