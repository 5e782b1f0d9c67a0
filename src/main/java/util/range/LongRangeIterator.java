/*
 * Steps through a long progression, finishing when the current value equals the end.
 */
package util.range;

import java.util.NoSuchElementException;

import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    public final long end;
    public final long step;
    public boolean hasNext;
    public long next;

    /**
     * last must be reachable from first in whole steps. For example, 6 to 2 with step -2 yields 6,
     * 4, 2.
     */
    public LongRangeIterator(long first, long last, long st) {
        this.step = st;
        this.end = last;
        boolean beyondEnd;
        if (this.step > 0L) {
            beyondEnd = first > last;
        } else {
            beyondEnd = first < last;
        }

        this.hasNext = !beyondEnd;
        // When the range is empty, for example 5 to 1 with step 1, next is set to end and hasNext
        // is false.
        this.next = this.hasNext ? first : this.end;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        // Hitting end returns that value once and marks the iterator done. Another call then
        // throws NoSuchElementException.
        if (value == this.end) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }

            this.hasNext = false;
        } else {
            this.next += this.step;
        }

        return value;
    }
}
