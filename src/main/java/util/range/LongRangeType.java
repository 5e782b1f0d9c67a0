/*
 * A step-1 long range with start and end accessors, plus value equality where all empty ranges are
 * equal.
 */
package util.range;

final public class LongRangeType extends LongRange implements ClosedBounds<Long> {
    public static final LongRangeType NULL_RANGE = null;
    /**
     * EMPTY is 1..0, and it equals every other empty range.
     */
    public static final LongRangeType EMPTY;

    public LongRangeType(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    @Override
    public Long getStart() {
        return this.first;
    }

    @Override
    public Long getEndInclusive() {
        return this.last;
    }

    public boolean isEmpty() {
        // A range is empty when first exceeds last.
        return this.first > this.last;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LongRangeType
                && (this.isEmpty() && ((LongRangeType) other).isEmpty()
                || this.first == ((LongRangeType) other).first && this.last == ((LongRangeType) other).last);
    }

    @Override
    public int hashCode() {
        // Each bound is folded to 32 bits by XOR-ing its high half into its low half. For 2..5 the
        // hash is 31*2+5 = 67, and every empty range hashes to -1.
        return this.isEmpty() ? -1 : (int) (31L * (this.first ^ this.first >>> 32) + (this.last ^ this.last >>> 32));
    }

    @Override
    public String toString() {
        // Even empty ranges print their bounds.
        return this.first + ".." + this.last;
    }

    static {
        EMPTY = new LongRangeType(1L, 0L);
    }
}
