/*
 * A range described only by its start and its inclusive end.
 */
package util.range;

public interface ClosedBounds<T extends Comparable<? super T>> {
    T getStart();
    T getEndInclusive();
}
