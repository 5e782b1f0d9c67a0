/*
 * Immutable pair of two possibly null values with value-based equality and hashing.
 */
package app.pair;

public final class Pair2<A, B> {
    public final A first;
    public final B second;

    public Pair2(A a, B b) {
        this.first = a;
        this.second = b;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Requires an exact class match; components compare with equals, and null matches only
        // null.
        if (getClass() != o.getClass()) return false;
        Pair2 pair2 = (Pair2) o;

        if (first == null) {
            if (pair2.first != null) return false;
        } else if (!first.equals(pair2.first)) return false;

        if (second == null) {
            if (pair2.second != null) return false;
        } else if (!second.equals(pair2.second)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Same scheme as Arrays.hashCode on two elements: for component hashes 2 and 5 the result
        // is (1*31+2)*31+5 = 1028.
        int hash = 1;
        hash = hash * 31 + (first == null ? 0 : first.hashCode());
        hash = hash * 31 + (second == null ? 0 : second.hashCode());
        return hash;
    }
}
