/*
 * Adds an emptiness check and a two-value contains on top of the bounds.
 */
package util.range;

public interface ClosedRange<T extends Comparable<? super T>> extends ClosedBounds<T> {
    boolean contains(T start, T endInclusive);

    boolean isEmpty();
}
