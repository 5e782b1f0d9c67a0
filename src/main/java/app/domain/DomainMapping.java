/*
 * Holds a key and the ordered set of alternative domains for it. When one domain fails, it finds a
 * replacement by pinging the others in insertion order.
 */
package app.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DomainMapping {
    public final String key;
    public final LinkedHashSet<String> domains;

    public DomainMapping(String key, LinkedHashSet<String> domains) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.domains = domains;
    }

    /**
     * Hashing uses the key alone while equals also compares the domain sets; equal mappings share
     * a key, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DomainMapping) {
            DomainMapping domainMapping = (DomainMapping) other;
            if (Intrinsics.areEqual(domainMapping.key, this.key) && Intrinsics.areEqual(domainMapping.domains, this.domains)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Drops every entry equal to oldDomain, wraps each remaining domain in a DomainCandidate under
     * this key, then pings them one by one. For example, with domains {a, b, c} and oldDomain b,
     * it tries a and then c. Each ping blocks, so the total wait grows with the number of
     * candidates.
     */
    public final String findReachableDomain(String oldDomain) {
        Intrinsics.checkNotNullParameter(oldDomain, "oldDomain");
        Iterable iterable = this.domains;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (!Intrinsics.areEqual((String) obj, oldDomain)) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(new DomainCandidate(this.key, (String) it.next()));
        }
        // Returns the first remaining domain that answers a ping
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            DomainCandidate domainCandidate = (DomainCandidate) it2.next();
            if (domainCandidate.isReachable()) {
                return domainCandidate.domain;
            }
        }
        // Null is returned when the set is empty, holds only oldDomain, or no other domain
        // answered.
        return null;
    }
}
