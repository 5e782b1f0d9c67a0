/*
 * Handles the host-list HTTP reply. A good reply is parsed into a HostEntry, prepared and stored
 * in the HostTable under hostKey before success is reported. The callback must be a
 * ResultCallback, or the casts throw.
 */
package net.selberex;

import http.HttpResponse;
import http.ResponseListener;
import resolver.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler implements ResponseListener {
    public final HostTable hostTable;
    public final HostTable.Key hostKey;
    public final HostSelector.HostCallback callback;

    public JsonResponseHandler(HostTable hostTable, HostTable.Key hostKey, HostSelector.HostCallback cb) {
        this.hostTable = hostTable;
        this.hostKey = hostKey;
        this.callback = cb;
    }

    @Override
    public void onResponse(final HttpResponse response, JSONObject json) {
        // Non-success or missing body: the failure carries the HTTP status code and the table is
        // left unchanged.
        if (!response.isSuccessful() || json == null) {
            ((ResultCallback) callback).onFailure(response.statusCode);
            return;
        }
        try {
            HostEntry state = HostEntry.parse(json);
            // prepare runs before the entry is put into hostMap, so it is prepared before other
            // code can read it there.
            hostTable.prepare(state);
            hostTable.hostMap.put(hostKey, state);
            ((ResultCallback) callback).onSuccess();
        } catch (JSONException e) {
            // A parse error reports -1 instead of a status code, and nothing is stored.
            e.printStackTrace();
            ((ResultCallback) callback).onFailure(-1);
        }
    }
}
