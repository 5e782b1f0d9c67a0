/*
 * A step-1 integer range, where start and end come from the inherited first and last.
 */
package util.range;

final public class IntRange extends IntProgression implements ClosedBounds<Integer> {
    /**
     * This constant is null, not an empty range.
     */
    public static final IntRange NULL_RANGE = null;
    public static final IntRange EMPTY;

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public Integer getStart() {
        return this.first;
    }

    @Override
    public Integer getEndInclusive() {
        return this.last;
    }

    @Override
    public boolean isEmpty() {
        // A range is empty when first > last. For example, EMPTY is 1..0.
        return this.first > this.last;
    }

    @Override
    public boolean equals(Object other) {
        // All empty ranges are equal whatever their bounds. Non-empty ranges are equal only when
        // both ends match.
        return other instanceof IntRange && (this.isEmpty() && ((IntRange) other).isEmpty() || this.first == ((IntRange) other).first && this.last == ((IntRange) other).last);
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, which matches equals. For 2..5 the hash is 31*2+5 = 67.
        return this.isEmpty() ? -1 : 31 * this.first + this.last;
    }

    @Override
    public String toString() {
        // Bounds are printed even when the range is empty, so EMPTY prints as "1..0".
        return this.first + ".." + this.last;
    }

    static {
        EMPTY = new IntRange(1, 0);
    }
}
