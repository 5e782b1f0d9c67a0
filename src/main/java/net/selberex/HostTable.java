package net.selberex;

import java.util.HashMap;
import java.util.Map;

/** The host entries fetched, one a domain. */
public class HostTable {
    public final Map<Key, HostEntry> hostMap = new HashMap<>();

    /** Gives every listed host an entry, unblocked. */
    public void prepare(HostEntry entry) {
        for (String host : entry.hosts) {
            entry.expireTimes.put(host, 0L);
        }
    }

    public static final class Key {
        public final String domain;

        public Key(String domain) {
            this.domain = domain;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Key && domain.equals(((Key) o).domain);
        }

        @Override
        public int hashCode() {
            return domain.hashCode();
        }
    }
}
