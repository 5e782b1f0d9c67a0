/*
 * Sends a changed view hierarchy to matching sessions. On the worker thread, the JSON is compared
 * with the host's lastJson. If they differ, the JSON becomes the new lastJson and its string is
 * the result. If they are the same, the result is null. On the main thread, a non-empty result is
 * sent through the bridge and each matching session's state is set to 2.
 */
package app.jstask;

import android.text.TextUtils;

import java.util.HashSet;

import o7.l_2;
import app.adstate.AdInfo;
import app.omid.OmidBridge;
import app.omid.SessionRegistry;
import app.jsonutil.BoundsJson;
import app.viewtree.JsonHost;

import org.json.JSONObject;

public class HierarchyUpdateTask extends JsonRequestTask {

    public HierarchyUpdateTask(Host callbackHost, HashSet<String> names, JSONObject json, long timestamp) {
        super(callbackHost, names, json, timestamp);
    }

    @Override
    public void finish(String result) {
        // A null result from an unchanged hierarchy skips sending but still advances the queue
        // below.
        if(!TextUtils.isEmpty(result)){
           SessionRegistry registry = SessionRegistry.instance;
           if(registry != null) {
               for (l_2 session : registry.getActiveSessions()) {
                   if(names.contains(session.h)) {
                       AdInfo info = session.e;
                       // A session is skipped when this task is older than the session's info
                       // timestamp; for example, a task at 900 against a session at 1000 is
                       // skipped. Unlike the cleanup task, this task does not skip sessions whose
                       // state is 3.
                       if (timestamp < info.timestamp) continue;
                       info.state = 2;
                       OmidBridge.instance.callBridge(info.getWebView(), "setNativeViewHierarchy", result);
                   }
               }
           }
        }
        super.finish(result);
    }

    /**
     * host must be a JsonHost. lastJson is replaced only when the hierarchy differs, so the next
     * task compares against the most recently sent tree.
     */
    @Override
    public Object doInBackground(Object[] params) {
        // Nothing to send when the hierarchy equals the last one sent
        return BoundsJson.isSame(json, ((JsonHost)host).lastJson) ? null : (((JsonHost)host).lastJson = json).toString();
    }
}
