/*
 * A long progression with a fixed step that can be iterated through LongRangeIterator.
 */
package util.range;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.internal.ProgressionUtilKt;

public class LongRange implements Iterable<Long>, KMappedMarker {
    public final long first;
    public final long last;
    public final long step;

    public LongRange(long first, long last, long step) {
        // A zero step could never advance the range, so it is rejected.
        if (step == 0L) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Long.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Long.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = first;
            // last is snapped to the final value actually reached. For example, 1..10 with step 4
            // yields 1, 5, 9, so last is 9.
            this.last = ProgressionUtilKt.getProgressionLastElement(first, last, step);
            this.step = step;
        }

    }

    @Override
    public Iterator iterator() {
        return new LongRangeIterator(this.first, this.last, this.step);
    }

}
