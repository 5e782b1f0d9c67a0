package net.selberex;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The hosts served for one domain, each with the time (epoch seconds, 0: not blocked) its block runs out. */
public class HostEntry {
    public final List<String> hosts = new ArrayList<>();
    public final Map<String, Long> expireTimes = new HashMap<>();
    public long ttl;

    /** Reads {"hosts": [...], "ttl": seconds a failed host stays blocked}. */
    public static HostEntry parse(JSONObject json) throws JSONException {
        HostEntry entry = new HostEntry();
        JSONArray hosts = json.getJSONArray("hosts");
        for (int i = 0; i < hosts.length(); i++) {
            entry.hosts.add(hosts.getString(i));
        }
        entry.ttl = json.optLong("ttl", 60);
        return entry;
    }

    /** Blocks a host that failed for ttl seconds. */
    public void markHost(String host) {
        if (host != null && expireTimes.containsKey(host)) {
            expireTimes.put(host, System.currentTimeMillis() / 1000 + ttl);
        }
    }
}
