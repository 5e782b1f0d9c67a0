/*
 * Chooses a base URL from a HostEntry's ordered host list, skipping hosts whose block time, in
 * epoch seconds, is still in the future. Subclasses supply URL resolving, host-list fetching and
 * host blocking.
 */
package net.selberex;

import java.net.URI;

import netclient.NetClient;

public abstract class HostSelector {
    // Returns the first host that is unblocked or whose block has run out; if none, resets all and uses the first.
    public synchronized String pickUrl(HostEntry state, boolean secure, String host) {
        // The passed URL is parsed and its host part given to markHost before the scan, so that
        // mark already counts for this pick; the variable is then reused for the result.
        if (host != null) {
            URI parsed = URI.create(host);
            state.markHost(parsed.getHost());
        }
        host = null;
        for (int index = 0; index < state.hosts.size(); index++) {
            String candidate = state.hosts.get(index);
            long expireTime = state.expireTimes.get(candidate);
            // expireTimes holds seconds and 0 means unblocked; with hosts h1 and h2, h1 at now+60
            // and h2 at 0, h2 is picked.
            if (expireTime == 0 || expireTime <= System.currentTimeMillis() / 1000) {
                host = candidate;
                break;
            }
        }
        if (host != null) {
            state.expireTimes.put(host, 0L);
        } else {
            // Every host is blocked, so all blocks are cleared and the first host is used; an
            // empty list yields null.
            for (String _host : state.hosts) {
                state.expireTimes.put(_host, 0L);
            }
            if (state.hosts.size() > 0) {
                host = state.hosts.get(0);
            }
        }

        return host != null ? (secure ? String.format("https://%s", host) : String.format("http://%s", host)) : null;
    }

    public abstract String resolveUrl(String secondaryDomain, boolean secure, String uriPath);

    public abstract void requestHosts(NetClient client, String secondaryDomain, HostCallback cb);

    public abstract void blockHost(String host);

    public interface HostCallback {
    }
}
